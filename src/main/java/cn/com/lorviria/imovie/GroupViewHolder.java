/*
 * Holds the title and arrow views of one cinema-group row so a recycled row can reuse them.
 */
package cn.com.lorviria.imovie;

import android.widget.ImageView;
import android.widget.TextView;

final class GroupViewHolder {
	TextView title;
	ImageView arrow;

	final MainActivity activity;

	GroupViewHolder(MainActivity activity) {
		this.activity = activity;
	}
}
