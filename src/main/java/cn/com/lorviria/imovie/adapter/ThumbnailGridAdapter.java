/*
 * Fills a grid with Photo thumbnails, each loaded from its URL at a square size derived from
 * gridSize. getView stores the cell's position in the image's tag. A single
 * ThumbnailClickListener, shared by all cells, reads that tag along with imageUrls and galleryName
 * from this adapter to open the full gallery. Rows are recycled through a ThumbnailViewHolder.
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

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.ImageLoader;
import cn.com.lorviria.imovie.common.ValueUtils;
import cn.com.lorviria.imovie.model.Photo;

import java.util.List;

public final class ThumbnailGridAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private int layoutId;
	private List items;
	/**
	 * Package-private, like galleryName, so ThumbnailClickListener can pass it to ImageGallery;
	 * the tapped cell's position in items is used as the gallery index into this list.
	 */
	List imageUrls;
	private int gridSize;//网格尺码
	/**
	 * Created with the field initializer, so one listener instance serves every cell.
	 */
	private View.OnClickListener clickListener= new ThumbnailClickListener(this);
	String galleryName;
	
	
	public ThumbnailGridAdapter(Context context,List items,List imageUrls,int gridSize,String galleryName){
		this.context= context;
		this.inflater =LayoutInflater.from(this.context);
		this.layoutId=R.layout.thumbnail_list_item;	
		
		this.items=items;	
		this.imageUrls =imageUrls;
		this.gridSize=gridSize;
		this.galleryName =galleryName;
		@SuppressWarnings("deprecation")
		Bitmap defaultBitmap=BitmapFactory.decodeResource(context.getResources(), R.drawable.default_adv_image);
		// Each side is (gridSize - 12) / 3 using integer division, e.g. gridSize 480 gives 156;
		// the same size is requested again for each cell in getView.
		this.imageLoader = new ImageLoader(defaultBitmap, (this.gridSize-12)/3, (this.gridSize-12)/3);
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
		ThumbnailViewHolder holder;
		if (convertView == null) {
			convertView=this.inflater.inflate(layoutId, null);
			holder = new ThumbnailViewHolder();
			holder.image=(ImageView)convertView.findViewById(R.id.thumbnail_item);
			convertView.setTag(holder);
			
		} else {
			holder = (ThumbnailViewHolder) convertView.getTag();  
		}	
		
		Photo photo= (Photo)this.items.get(position);
		String imageUrl=photo.getImagesUrl();	
		
		// A blank URL shows the bundled default_cinema_image and skips the loader.
		if(ValueUtils.isBlank(imageUrl)){
			holder.image.setImageResource(R.drawable.default_cinema_image);
		}else{
			this.imageLoader.displayResized(imageUrl, holder.image, (this.gridSize-12)/3, (this.gridSize-12)/3);
		}
		holder.image.setOnClickListener(clickListener);
		// The tag is reset on every bind because a recycled ImageView still carries the position
		// it showed before, and the listener reads this tag.
		holder.image.setTag(position);
		
		return convertView;
	}
	
}
