/*
 * Groups a row view with the adapter position and item id it was bound for.
 */
package cn.com.lorviria.imovie.city;

import android.view.View;

final class PinnedItemHolder {
	public long itemId;
	public int position;
	public View view;
}
