/*
 * Holds the single ImageView of one thumbnail cell so it is found only once per inflated view.
 */
package cn.com.lorviria.imovie.adapter;

import android.widget.ImageView;

final class ThumbnailViewHolder {
	public ImageView image;
}
