/*
 * Lists showtimes from KeyValuePair items in rows of showtime_list_item. The key is the name,
 * drawn in a bold digital-readout font, and the value plus a projection-format label fill the
 * detail line. The tag and time-label views are hidden for every row. Rows are recycled through a
 * ShowtimeViewHolder stored as the view tag.
 */
package cn.com.lorviria.imovie.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.model.KeyValuePair;

import java.util.List;

/**
 * 影片放映信息列表适配器。 
 *
 */
public final class ShowtimeListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private int layoutId;
	private List items;

	public ShowtimeListAdapter(Context context,List items){
		this.context= context;
		this.inflater =LayoutInflater.from(this.context);
		this.layoutId=R.layout.showtime_list_item;
		this.items=items;		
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
		ShowtimeViewHolder holder;
		if (convertView == null) {
			convertView=this.inflater.inflate(layoutId, null);
			holder = new ShowtimeViewHolder();
			holder.name =(TextView)convertView.findViewById(R.id.showtime_name);
			holder.tag =(TextView)convertView.findViewById(R.id.showtime_tag);
			holder.detail =(TextView)convertView.findViewById(R.id.showtime_detail);
			holder.timeLabel =(TextView)convertView.findViewById(R.id.showtime_time_label);
			convertView.setTag(holder);
			
		} else {
			holder = (ShowtimeViewHolder) convertView.getTag();  
		}	
		KeyValuePair item = (KeyValuePair)this.items.get(position);
		// The typeface is loaded from the asset file on each getView call.
		Typeface typeFace =Typeface.createFromAsset(this.context.getAssets(),"fonts/digitalreadoutupright.ttf");
		holder.name.setTypeface(typeFace);
		// Fake bold thickens the glyphs without needing a bold variant of the font file.
		holder.name.getPaint().setFakeBoldText(true);
		holder.name.setText(item.getKey());
		holder.tag.setVisibility(View.GONE);	
		holder.timeLabel.setVisibility(View.GONE);	
		
		// Types 1, 2 and 3 map to 2D, 3D and IMAX, and any other value maps to "未知" (unknown);
		// e.g. type 2 with value "19:30" gives "19:30,3D".
		String type=item.getType()==1?"2D":item.getType()==2?"3D":item.getType()==3?"IMAX":"未知";
		
		// A value equal to the four-letter string "null" shows only "未知" and drops the format
		// label.
		if("null".equals(item.getValue())){
			holder.detail.setText("未知");
		}else{
			holder.detail.setText(item.getValue()+","+type);
		}
		
		return convertView;
	}
	
}
