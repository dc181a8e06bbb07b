/*
 * Last step of the province, city and district selection: a district pick records districtName and
 * rebuilds AddressActivity.fullAddress from the names the province and city listeners stored
 * earlier, so provinceName must be set before this runs.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.com.lorviria.imovie.db.AddressItem;

final class AddressDistrictSelectListener implements AdapterView.OnItemSelectedListener {
	AddressDistrictSelectListener(AddressActivity addressActivity) {
		this.activity = addressActivity;
	}

	final AddressActivity activity;

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Builds fullAddress from the three parts, leaving out a part that equals cityName.
		// For example, provinceName "X", cityName "X" and selection "Y" give "XY". A selection
		// equal to cityName gives provinceName alone.
		activity.districtName = ((AddressItem) parent.getItemAtPosition(position)).getName().trim();
		// Province equal to city drops the city so the name is not doubled, and this case wins
		// even when the district also equals the city.
		if (activity.provinceName.equals(activity.cityName)) {
			activity.fullAddress = (activity.provinceName + activity.districtName);
			return;
		}

		if (activity.districtName.equals(activity.cityName)) {
			activity.fullAddress = activity.provinceName;
			return;
		}

		// Usual case: the three names joined with no separator, e.g. "A", "B" and "C" give "ABC".
		activity.fullAddress = (activity.provinceName + activity.cityName + activity.districtName);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
