package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.com.lorviria.imovie.db.AddressItem;

final class AddressSelectionListener implements AdapterView.OnItemSelectedListener {
	AddressSelectionListener(AddressActivity addressActivity) {
		this.activity = addressActivity;
	}

	final AddressActivity activity;

	@Override
	public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
		// Builds exchangeItem from the three parts, leaving out a part that equals districtCode.
		// For example, cityCode "X", districtCode "X" and selection "Y" give "XY". A selection
		// equal to districtCode gives cityCode alone.
		activity.provinceCode = ((AddressItem) paramAdapterView.getItemAtPosition(paramInt)).getName().trim();
		if (activity.cityCode.equals(activity.districtCode)) {
			activity.exchangeItem = (activity.cityCode + activity.provinceCode);
			return;
		}

		if (activity.provinceCode.equals(activity.districtCode)) {
			activity.exchangeItem = activity.cityCode;
			return;
		}

		activity.exchangeItem = (activity.cityCode + activity.districtCode + activity.provinceCode);
	}

	@Override
	public void onNothingSelected(AdapterView<?> paramAdapterView) {
	}

}
