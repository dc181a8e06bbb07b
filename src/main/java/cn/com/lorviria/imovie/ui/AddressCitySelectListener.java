/*
 * Second step of AddressActivity's province, city and district chain: a city pick writes its
 * trimmed name into cityName, which AddressDistrictSelectListener later compares when it builds
 * fullAddress, and asks the activity to load that city's districts.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import cn.com.lorviria.imovie.db.AddressItem;

/**
 * On a city pick, stores its name and loads the matching district list.
 */
final class AddressCitySelectListener implements OnItemSelectedListener {
	final AddressActivity activity;

	AddressCitySelectListener(AddressActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// 地区
		activity.cityName = ((AddressItem ) parent.getItemAtPosition(position))
				.getName().trim();
		// 县，加载对应地区的县
		String cityCode =((AddressItem ) parent.getItemAtPosition(position)).getCode();
		// The code, not the trimmed name, selects the districts, and cityName is already stored
		// when the load starts.
		activity.loadDistricts(cityCode);
	}

	/**
	 * Nothing is cleared, so the last cityName stays.
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
