/*
 * Caches the four child views of one voucher row so getView skips repeated findViewById lookups.
 */
package cn.com.lorviria.imovie.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CardViewHolder {
	public TextView title;
	public TextView subtitle;
	public Button priceText;
	public LinearLayout container;
}
