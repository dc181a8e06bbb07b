/*
 * First step of AddressActivity's province, city and district chain: a province pick stores the
 * name that the district listener later puts at the front of fullAddress, and passes the province
 * code to loadCities, whose items feed AddressCitySelectListener.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import cn.com.lorviria.imovie.db.AddressItem;

/**
 * 省市区选择监听器
 */
final class AddressProvinceSelectListener implements OnItemSelectedListener {
    final AddressActivity activity;

    AddressProvinceSelectListener(AddressActivity addressActivity) {
        activity = addressActivity;
    }

    /**
     * Stores the selected province's trimmed name in provinceName and loads its cities by the
     * province code.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.provinceName = ((AddressItem) parent.getItemAtPosition(position)).getName().trim();
        // The item is read a second time at the same position, and its code, not its name, is what
        // the cities are loaded by.
        String provinceCode = ((AddressItem) parent.getItemAtPosition(position)).getCode();
        activity.loadCities(provinceCode);
    }

    /**
     * No selection leaves provinceName as it was last set.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
