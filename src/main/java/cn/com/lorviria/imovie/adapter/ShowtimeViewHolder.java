/*
 * Caches the four text views of one showtime row across recycling.
 */
package cn.com.lorviria.imovie.adapter;

import android.widget.TextView;

final class ShowtimeViewHolder {
	public TextView name;
	public TextView tag;
	public TextView detail;
	public TextView timeLabel;
	
}
