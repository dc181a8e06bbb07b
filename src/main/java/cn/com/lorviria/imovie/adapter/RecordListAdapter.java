/*
 * Shows BillRecord entries in rows of record_list_item, and the constructor's mode chooses which
 * record fields fill the four text lines. Mode 2 lists order number, amount and date. Mode 3 puts
 * the order number in the status label and turns the status code into a payment-stage label. Any
 * other mode shows title, HTML description, points and date. Rows are recycled through a
 * RecordViewHolder in the view tag.
 */
package cn.com.lorviria.imovie.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.model.BillRecord;

import java.util.List;

public final class RecordListAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private int layoutId;
	private List items;
	/**
	 * Fixed for the adapter's lifetime, so every row it binds uses the same layout variant.
	 */
	private int mode;
	
	public RecordListAdapter(Context context, List items, int mode){
		this.context= context;
		this.inflater =LayoutInflater.from(this.context);
		this.layoutId=R.layout.record_list_item;
		this.items=items;
		this.mode=mode;	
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
		RecordViewHolder holder;
		if (convertView == null) {
			convertView=this.inflater.inflate(layoutId, null);
			holder = new RecordViewHolder();
			holder.firstLine=(TextView)convertView.findViewById(R.id.record_list_item_row1);			
			holder.secondLine=(TextView)convertView.findViewById(R.id.record_list_item_row2);
			holder.thirdLine=(TextView)convertView.findViewById(R.id.record_list_item_row3);
			holder.fourthLine=(TextView)convertView.findViewById(R.id.record_list_item_row4);
			holder.statusLabel=(TextView)convertView.findViewById(R.id.status);
			convertView.setTag(holder);			
		} else {
			holder = (RecordViewHolder) convertView.getTag();  
		}
		BillRecord bill=(BillRecord)this.items.get(position);
		if(mode ==2){
			holder.firstLine.setVisibility(View.GONE);
			holder.secondLine.setText(String.valueOf(bill.getOrderNo()));
			// Concatenating with "" gives a String, so setText shows it as text; an int passed to
			// setText on its own would be taken as a resource id.
			holder.thirdLine.setText(bill.getAmount()+"");
			holder.fourthLine.setText(bill.getDate());
		}else if(mode ==3){
			holder.firstLine.setVisibility(View.GONE);
			holder.statusLabel.setVisibility(View.VISIBLE);
			holder.statusLabel.setText(String.valueOf(bill.getOrderNo()));
			// Status 1 shows "保证金" (deposit), 2 shows "尾款" (balance payment), and any other value
			// shows "暂无" (none).
			if(bill.getStatus()==1){
				holder.secondLine.setText("保证金");
			}else if(bill.getStatus()==2){
				holder.secondLine.setText("尾款");
			}else{
				holder.secondLine.setText("暂无");
			}
			holder.thirdLine.setText(bill.getAmount()+"");
			holder.fourthLine.setText(bill.getDate());
		}else{
			// The first line is made visible again because the layout row may have been hidden.
			holder.firstLine.setVisibility(View.VISIBLE);
			holder.firstLine.setText(bill.getTitle());
			// The description is parsed as HTML so markup in it renders as styled text.
			holder.secondLine.setText(Html.fromHtml(bill.getDescription()));
			holder.thirdLine.setText(bill.getPoints()+"");
			holder.fourthLine.setText(bill.getDate());
		}		
		
		return convertView;
	}
}
