/*
 * Binds FilmDetail objects to rows of online_movie_list_item and loads each row's picture from a
 * URL through one ImageLoader. Rows are recycled through a MovieListViewHolder kept in the view
 * tag. The FilmDetail getters fill the row: note gives the image URL, originalTitle and alias the
 * title, userScore the price text and tags the activity-time text. A zero duration hides the
 * container.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.ImageLoader;
import cn.com.lorviria.imovie.common.ValueUtils;
import cn.com.lorviria.imovie.model.FilmDetail;

import java.util.List;

public final class MovieListAdapter extends BaseAdapter {
	private Context context;
	private List items;
	private int layoutId;
	private LayoutInflater inflater;
	/**
	 * Built once in the constructor with the decoded default_adv_image bitmap and reused for every
	 * row.
	 */
	private ImageLoader imageLoader;//图片加载
	public MovieListAdapter(Context context,List items){
		this.context= context;
		this.inflater =LayoutInflater.from(this.context);
		this.layoutId=R.layout.online_movie_list_item;
		this.items=items;
		@SuppressWarnings("deprecation")
		Bitmap defaultBitmap=BitmapFactory.decodeResource(context.getResources(), R.drawable.default_adv_image);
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
		MovieListViewHolder holder;
		if (convertView == null) {
			convertView=this.inflater.inflate(layoutId, null);
			holder = new MovieListViewHolder();
			holder.image=(ImageView)convertView.findViewById(R.id.online_movie_list_item_image);
			holder.title=(TextView)convertView.findViewById(R.id.online_movie_list_item_title);
			holder.price=(TextView)convertView.findViewById(R.id.online_movie_list_item_price);
			holder.activityTime=(TextView)convertView.findViewById(R.id.online_movie_list_item_activity_time);
			holder.extra=(TextView)convertView.findViewById(R.id.online_movie_list_item_activity_extra);
			holder.container=(RelativeLayout)convertView.findViewById(R.id.online_movie_list_item_container);
			
			convertView.setTag(holder);
			
		} else {
			holder = (MovieListViewHolder) convertView.getTag();  
		}	
		FilmDetail item = (FilmDetail)this.items.get(position);
		int duration=item.getDuration();	
		// Visibility is set in both branches because a recycled row may still be GONE from an
		// earlier item with zero duration.
		if(duration==0){
			holder.container.setVisibility(View.GONE);
		}else{
			holder.container.setVisibility(View.VISIBLE);
		}
		
		String imageUrl=item.getNote();
		// A blank URL shows the bundled default_cinema_image without calling the loader; otherwise
		// the loader displays the URL into the recycled ImageView.
		if(ValueUtils.isBlank(imageUrl)){
			holder.image.setImageResource(R.drawable.default_cinema_image);
		}else{
			this.imageLoader.display(imageUrl, holder.image);
		}
		// Wraps originalTitle in book-title marks before the alias, e.g. 《Title》Alias.
		holder.title.setText("《"+item.getOriginalTitle()+"》"+item.getAlias());
		// Keeps the bound FilmDetail on the title view so code holding that view can get the row's
		// item back.
		holder.title.setTag(item);	
		holder.price.setText("￥"+item.getUserScore());	
		
		holder.activityTime.setText("活动时间"+item.getTags());	
		// The extra line is hidden for every row.
		holder.extra.setVisibility(View.GONE);
		return convertView;
	}

	
}
