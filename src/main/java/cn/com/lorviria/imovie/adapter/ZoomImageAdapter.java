/*
 * Supplies one full-size MyImageView per URL to a Gallery. Every getView call builds a new view
 * and sets it to fill the gallery cell. For a blank URL it shows a bundled placeholder; otherwise
 * it passes the URL to a common ImageLoader seeded with a default bitmap.
 */
package cn.com.lorviria.imovie.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.ImageLoader;
import cn.com.lorviria.imovie.common.ValueUtils;
import cn.com.lorviria.imovie.ui.MyImageView;

import java.util.List;

/**
 * Pages a gallery of image URLs. Each element of items must be a String.
 */
public final class ZoomImageAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;//图片加载
	private List items;

	public ZoomImageAdapter(Context context,List items) {
		this.context = context;
		this.inflater =LayoutInflater.from(this.context);
		this.items=items;
		// The default bitmap is decoded once here and shared by the loader for every cell.
		@SuppressWarnings("deprecation")
		Bitmap defaultBitmap=BitmapFactory.decodeResource(context.getResources(), R.drawable.default_adv_image);
		this.imageLoader = new ImageLoader(defaultBitmap);
	}

	/**
	 * The count follows the list size, so items must not be null, and each element must be a
	 * String or the cast in getView throws.
	 */
	public int getCount() {
		return items.size();
	}

	/**
	 * Returns null and 0 for every position; the URL is read straight from items inside getView.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call builds a fresh view that fills the gallery cell.
		MyImageView v = new MyImageView(context);
		Gallery.LayoutParams params=new Gallery.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
		v.setLayoutParams(params);
		String url=(String)items.get(position);
		// Blank URLs show the bundled default image without calling the loader.
		if(ValueUtils.isBlank(url)){
			v.setImageResource(R.drawable.default_cinema_image);
		}else{
			imageLoader.display(url, v);
		}
		return v;	
	}
}
