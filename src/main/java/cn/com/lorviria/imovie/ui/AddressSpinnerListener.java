package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import cn.com.lorviria.imovie.model.AddressItem;

/**
 * 省市区选择监听器
 */
final class AddressSpinnerListener implements OnItemSelectedListener {
    final AddressActivity activity;

    AddressSpinnerListener(AddressActivity addressActivity) {
        activity = addressActivity;
    }

    /**
     * Stores the selected item's trimmed code in selectedCity. The item's name, not its code, is
     * passed to both loadCities and loadDistricts.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedCity = ((AddressItem) parent.getItemAtPosition(position)).getCode().trim();
        String cityCode = ((AddressItem) parent.getItemAtPosition(position)).getName();
        activity.loadCities(cityCode);
        activity.loadDistricts(cityCode);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
