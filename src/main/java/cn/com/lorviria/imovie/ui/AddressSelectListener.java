package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import cn.com.lorviria.imovie.db.AddressItem;

/**
 * On a city pick, stores its name and loads the matching district list.
 */
final class AddressSelectListener implements OnItemSelectedListener {
	final AddressActivity activity;

	AddressSelectListener(AddressActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// 地区
		activity.districtCode = ((AddressItem ) parent.getItemAtPosition(position))
				.getName().trim();
		// 县，加载对应地区的县
		String countyHashCode =((AddressItem ) parent.getItemAtPosition(position)).getCode();
		activity.loadDistricts(countyHashCode);
	}

	/**
	 * Nothing is cleared, so the last districtCode stays.
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
