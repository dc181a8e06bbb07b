/*
 * Caches the row views that CityAdapter.getView finds once and stores as the row's tag, so
 * recycled rows skip findViewById.
 */
package cn.com.lorviria.imovie.city;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 城市列表ViewHolder
 */
final class CityViewHolder {
	final CityAdapter adapter;

	TextView leftLabelView;
	LinearLayout rowLayout;
	TextView rightLabelView;

	TextView titleView;

	CityViewHolder(CityAdapter adapter) {
		this.adapter = adapter;
	}
}
