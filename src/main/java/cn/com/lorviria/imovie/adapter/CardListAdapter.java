/*
 * Binds a list of CinemaTicket objects to rows of the voucher_item layout. getView inflates a row
 * once, keeps its four child views in a CardViewHolder stored as the row's tag, and on reuse only
 * rebinds text and listeners. The price button and the whole row each get a listener bound to that
 * row's ticket. When clicked, those listeners read this adapter's context and title, so both
 * fields are shared with the listener classes.
 */
package cn.com.lorviria.imovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.model.CinemaTicket;

import java.util.List;

/**
 * 电子票列表适配器。 
 *
 */
public final class CardListAdapter extends BaseAdapter   {
	Context context;
	private LayoutInflater inflater;
	private int layoutId;
	/**
	 * Raw list; getView casts each element to CinemaTicket, so any other element type fails there
	 * with a ClassCastException.
	 */
	private List items; 
	/**
	 * Passed unchanged to openEticketInfo by both click listeners.
	 */
	String title;
	public CardListAdapter(Context context,List items, String title){
		this.context= context;
		this.inflater =LayoutInflater.from(this.context);
		this.layoutId=R.layout.voucher_item;
		this.items=items;
		this.title=title;
	}	
	
	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CardViewHolder holder;
		// A null convertView means no recycled row is available, so a new row is inflated and its
		// holder attached as the tag; otherwise the holder saved at inflation is read back.
		if (convertView == null) {
			convertView=this.inflater.inflate(layoutId, null);
			holder = new CardViewHolder();
			holder.title=(TextView)convertView.findViewById(R.id.voucher_title);
			holder.subtitle=(TextView)convertView.findViewById(R.id.voucher_subtitle);
			holder.priceText=(Button)convertView.findViewById(R.id.voucher_price);
			holder.container=(LinearLayout)convertView.findViewById(R.id.voucher_container);
			convertView.setTag(holder);
		} else {
			holder = (CardViewHolder) convertView.getTag();
		}	
		CinemaTicket item= (CinemaTicket)items.get(position);
		holder.title.setText(item.getKind());
		holder.title.setTag(item);	
		holder.subtitle.setText(item.getEndTime());
		holder.priceText.setText("￥"+item.getPrice());
		// New listeners are created on every bind so a recycled row never keeps the ticket of the
		// item it showed before.
		holder.priceText.setOnClickListener(new CardPriceClickListener(this, item));
		holder.container.setOnClickListener(new CardRowClickListener(this, item));
		return convertView;
	}
}
