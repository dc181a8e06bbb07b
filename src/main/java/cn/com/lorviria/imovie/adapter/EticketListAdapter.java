/*
 * Binds a list of ETicket orders to order_list_item rows. Each row shows the image, cinema name,
 * kind, total, status and validity date, plus a pay button and a row container whose click
 * listeners are built for that row's ticket. Each row is inflated once, and its views are cached
 * in an EticketViewHolder kept as the view's tag. Images come from a common ImageLoader seeded
 * with a bundled default bitmap, while blank URLs get a cinema placeholder instead. The mode
 * string given at construction decides whether the pay button can appear at all.
 */
package cn.com.lorviria.imovie.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.ImageLoader;
import cn.com.lorviria.imovie.common.ValueUtils;
import cn.com.lorviria.imovie.model.ETicket;

import java.util.List;

/**
 * 订单列表。
 *
 */
public final class EticketListAdapter extends BaseAdapter  {
	
	Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private int layoutId;
	private List items; 
	private int imageSize;
	
	/**
	 * Compared with "indent" on every bind, so it must not be null.
	 */
	private String mode;

	public EticketListAdapter(Context context,List items, int imageSize,String mode){
		this.context= context;
		this.inflater =LayoutInflater.from(this.context);
		this.layoutId=R.layout.order_list_item;
		this.items=items;
		this.imageSize=imageSize;
		
		// The default bitmap is decoded once per adapter and handed to the loader for every row.
		@SuppressWarnings("deprecation")
		Bitmap defaultBitmap=BitmapFactory.decodeResource(context.getResources(), R.drawable.default_adv_image);
		this.imageLoader = new ImageLoader(defaultBitmap);
		
		this.mode=mode;
	}	
	
	/**
	 * The row count follows the list, so items must not be null and must not change without the
	 * adapter being told.
	 */
	public int getCount() {
		return items.size();
	}

	/**
	 * Returns null for every position, so the ticket for a row can only be read from items or from
	 * the name view's tag.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		EticketViewHolder holder;
		if (convertView == null) {
			// Inflating with a null parent means the root's layout params from the XML are not
			// resolved against the list.
			convertView=this.inflater.inflate(layoutId, null);
			holder = new EticketViewHolder();
			holder.image=(ImageView)convertView.findViewById(R.id.order_list_item_image);
			holder.name=(TextView)convertView.findViewById(R.id.order_list_item_name);
			holder.subtitle=(TextView)convertView.findViewById(R.id.order_list_item_subtitle);
			holder.price=(TextView)convertView.findViewById(R.id.order_list_item_price);
			holder.status=(TextView)convertView.findViewById(R.id.order_list_item_status);
			holder.validity=(TextView)convertView.findViewById(R.id.order_list_item_validity);
			holder.payButton=(Button)convertView.findViewById(R.id.order_list_item_pay);
			holder.container=(RelativeLayout)convertView.findViewById(R.id.order_list_item_container);
			// Storing the holder as the tag lets recycled rows skip every findViewById lookup.
			convertView.setTag(holder);
		} else {
			holder = (EticketViewHolder) convertView.getTag();
		}						
		// Every element of items must be an ETicket.
		ETicket item= (ETicket)items.get(position);
		String imageUrl = item.getImagesUrl();
		
		if(ValueUtils.isBlank(imageUrl)){
			holder.image.setImageResource(R.drawable.default_cinema_image);
		}else{
			// imageSize is given as the first resize size, with 0 as the second.
			this.imageLoader.displayResized(imageUrl, holder.image, this.imageSize, 0);
		}
		// The total is shown as the raw String.valueOf text, with no currency formatting.
		holder.price.setText(String.valueOf(item.getTotal()));
		holder.name.setText(item.getCinemaName());	
		// The name view's tag carries the bound ticket so it can be read back from the view.
		holder.name.setTag(item);
		holder.subtitle.setText(item.getKind());
		// The status text is both shown and compared with the unpaid label, so it must not be
		// null.
		String sStatus=item.getStatus();
		holder.status.setText(sStatus);
		// The pay button shows only for unpaid orders outside "indent" mode. Both branches run
		// because rows are recycled.
		if(this.mode.equals("indent")||!sStatus.equals("未付款")){
			holder.payButton.setVisibility(View.GONE);
		}else{
			holder.payButton.setVisibility(View.VISIBLE);
		}	
		holder.validity.setText("有效期："+ValueUtils.formatDate(item.getEndTime()));
		// Fresh listeners on each bind tie the button and the row to this row's ticket.
		holder.payButton.setOnClickListener(new OrderPayClickListener(this, item));
		holder.container.setOnClickListener(new OrderActionClickListener(this, item));
		return convertView;
	}
}
