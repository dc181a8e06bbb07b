/*
 * Feeds a list of AddressItem to a spinner, showing each item's name in the platform's simple
 * dropdown row.
 */
package cn.com.lorviria.imovie.db;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 省、市、区下拉列表适配器
 */
public class RegionAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * The list is kept by reference, so callers who change it must call notifyDataSetChanged.
	 */
	private List<AddressItem> items;

	public RegionAdapter(Context context, List<AddressItem> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The position is used as the id, so ids shift when the list changes; read the item's code
		// through getItem.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused as it is; the TextView cast relies on this layout's root
			// being a TextView.
			convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
		}
		((TextView) convertView).setText(items.get(position).getName());
		return convertView;
	}
}
