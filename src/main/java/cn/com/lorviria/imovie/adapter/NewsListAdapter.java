/*
 * Binds FavoriteCinema objects to rows of cinema_list_item showing a picture, name, address and
 * phone number. Rows are recycled through a NewsViewHolder stored as the view tag. Pictures with a
 * URL go through one ImageLoader built in the constructor and are requested resized, with the
 * constructor's mode passed as a size argument. Blank URLs show a bundled default image.
 */
package cn.com.lorviria.imovie.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.ImageLoader;
import cn.com.lorviria.imovie.common.ValueUtils;
import cn.com.lorviria.imovie.model.FavoriteCinema;

import java.util.List;

public final class NewsListAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private int layoutId;
	private List items;
	/**
	 * Used only as the third argument of displayResized in getView, next to a fixed 0.
	 */
	private int mode;
	
	public NewsListAdapter(Context context,List items,int mode){
		this.context= context;
		this.inflater =LayoutInflater.from(this.context);
		this.layoutId=R.layout.cinema_list_item;
		this.items=items;		
		this.mode=mode;
		@SuppressWarnings("deprecation")
		Bitmap defaultBitmap=BitmapFactory.decodeResource(context.getResources(), R.drawable.default_adv_image);
		// Built once per adapter with default_adv_image decoded from resources, then shared by all
		// rows.
		this.imageLoader = new ImageLoader(defaultBitmap);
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
		NewsViewHolder holder;
		if (convertView == null) {
			convertView=this.inflater.inflate(layoutId, null);
			holder = new NewsViewHolder();
			holder.image=(ImageView)convertView.findViewById(R.id.cinema_list_item_image);
			holder.title=(TextView)convertView.findViewById(R.id.cinema_list_item_title);
			holder.subtitle=(TextView)convertView.findViewById(R.id.cinema_list_item_subtitle);
			holder.detail=(TextView)convertView.findViewById(R.id.cinema_list_item_detail);
			
			convertView.setTag(holder);
			
		} else {
			holder = (NewsViewHolder) convertView.getTag();  
		}	
		FavoriteCinema item = (FavoriteCinema)this.items.get(position);
		String imageUrl=item.getImagesUrl();
		
		// The loader is skipped for a blank URL, and the local default_cinema_image is set
		// directly.
		if(ValueUtils.isBlank(imageUrl)){
			holder.image.setImageResource(R.drawable.default_cinema_image);
		}else{
			this.imageLoader.displayResized(imageUrl, holder.image, this.mode, 0);
		}
		
		holder.title.setText(item.getCinemaName());
		// Keeps the bound FavoriteCinema on the title view so code holding that view can read the
		// row's item.
		holder.title.setTag(item);
		holder.subtitle.setText(item.getAddress());
		holder.detail.setText(item.getTel());	
		
		return convertView;
	}
}
