/*
 * Holds the six child views of one movie row, found once at inflation so getView can rebind them
 * on reuse.
 */
package cn.com.lorviria.imovie.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class MovieListViewHolder {
	public ImageView image;
	public TextView title;
	public TextView price;
	public TextView activityTime;
	public TextView extra ;	
	public RelativeLayout container;
}
