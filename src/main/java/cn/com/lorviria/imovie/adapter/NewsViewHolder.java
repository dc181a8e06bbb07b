package cn.com.lorviria.imovie.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one cinema row's image and three text views.
 */
final class NewsViewHolder {
	public ImageView image;
	public TextView title;
	public TextView subtitle;
	public TextView detail;	
}
