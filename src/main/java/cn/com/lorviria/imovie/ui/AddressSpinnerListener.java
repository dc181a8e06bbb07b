package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import cn.com.lorviria.imovie.db.AddressItem;

/**
 * 省市区选择监听器
 */
final class AddressSpinnerListener implements OnItemSelectedListener {
    final AddressActivity activity;

    AddressSpinnerListener(AddressActivity addressActivity) {
        activity = addressActivity;
    }

    /**
     * Stores the selected province's trimmed name in cityCode and loads its cities by the
     * province code.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.cityCode = ((AddressItem) parent.getItemAtPosition(position)).getName().trim();
        String cityCode = ((AddressItem) parent.getItemAtPosition(position)).getCode();
        activity.loadCities(cityCode);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
