/*
 * Click handler for the right-label city in a city row. It does nothing for an empty slot or the
 * locating placeholder. Otherwise it adds the city to the underscore-joined history in citys_info
 * unless it is already listed, saves it as citynow and in the app context, and retitles the
 * location row. It then opens MainActivity and finishes the picker, and also finishes the settings
 * screen when the picker came from there.
 */
package cn.com.lorviria.imovie.city;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import cn.com.lorviria.imovie.MainActivity;
import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.ui.SettingActivity;

/**
 * 行内右侧标签城市的监听器
 */
final class RightLabelCityClickListener implements
		android.view.View.OnClickListener {
	final CityAdapter adapter;
	// 城市对象
	private final CityItem item;

	RightLabelCityClickListener(CityAdapter adapter,
			CityItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// 城市为空或正在定位时不处理
		if ((this.item.getRightLabel() == null)
				|| (this.item.getRightLabel().equals("正在定位..."))) {
			return;
		}

		String cityChecked = this.item.getRightLabel();

		// 根据上次的城市情况，对本次选中的城市再处理
		SharedPreferences sharedPreferences = adapter.context.getSharedPreferences(
				"citys_info", Context.MODE_PRIVATE);
		String citylist = sharedPreferences.getString("city", "");

		if (!citylist.equals("")) {
			// 判断当前城市是否已经存在结果字符串中
			boolean isNewCity = true;
			// Entries are compared whole. With history "北京_上海", choosing 上海 leaves it unchanged,
			// while choosing 杭州 stores "北京_上海_杭州".
			String[] strs = citylist.split("_");
			for (int i = 0; i < strs.length; i++) {
				if (strs[i].equals(cityChecked)) {
					isNewCity = false;
					break;
				}
			}
			// 如果不包含当前城市，则将当前城市加入到城市列表中，否则什么也不做
			if (isNewCity) {
				sharedPreferences.edit().putString("city", citylist + "_" + cityChecked)
						.commit();
			}
		} else {
			sharedPreferences.edit().putString("city", cityChecked).commit();
		}

		// 刷新Top城市显示
		adapter.activity.locationItem.setTitle(cityChecked);
		sharedPreferences.edit().putString("citynow", cityChecked).commit();
		adapter.activity.appContext.setCityName(cityChecked);
		Intent intent = new Intent(adapter.activity, MainActivity.class);
		adapter.activity.startActivity(intent);
		// fromActivity holds the type extra from the intent that started the picker.
		if (adapter.activity.fromActivity.equals("SettingActivity")) {
			SettingActivity.currentActivity.finish();
		}
		adapter.activity.finish();
		adapter.activity.overridePendingTransition(0, R.anim.push_down_out);
	}
}
