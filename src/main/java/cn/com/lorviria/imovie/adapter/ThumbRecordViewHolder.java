/*
 * Holds three text lines, a status text and an icon image for one list row, kept together for
 * reuse.
 */
package cn.com.lorviria.imovie.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ThumbRecordViewHolder{
	public TextView secondary;
	public TextView tertiary;
	public TextView primary;
	public TextView status;
	public ImageView icon;
}
