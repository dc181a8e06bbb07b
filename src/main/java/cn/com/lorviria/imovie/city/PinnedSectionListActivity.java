package cn.com.lorviria.imovie.city;

import android.app.Activity;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.ui.MyLetterListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.b;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市：定位城市、历史访问城市、热门城市，然后按拼音首字母分组的全部城市，右侧为字母索引栏
 */
public class PinnedSectionListActivity extends Activity implements AMapLocationListener {

	// 来源："Whatsnew"、"MenuFragment"或"SettingActivity"
	String fromActivity;

	// 定位城市所在的行
	CityItem locationItem;

	PinnedSectionListView listView;

	// 每个section在列表中的位置：定位、历史、热门，然后是22个字母
	int[] sectionPositions = new int[25];

	AppContext appContext;

	private CityAdapter adapter;

	private b locationClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		appContext = (AppContext) getApplication();
		fromActivity = getIntent().getStringExtra("type");

		List list = new ArrayList();
		int section = 0;

		sectionPositions[section++] = list.size();
		list.add(newCityItem(1, "定位城市", null, null));
		locationItem = newCityItem(0, "正在定位...", null, null);
		list.add(locationItem);

		SharedPreferences sharedPreferences = getSharedPreferences("citys_info", MODE_PRIVATE);
		String history = sharedPreferences.getString("city", "");
		sectionPositions[section++] = list.size();
		list.add(newCityItem(1, "历史访问城市", null, null));
		if (!history.equals("")) {
			addCityRows(list, history.split("_"));
		}

		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.city), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] words = line.trim().split("\\s+");
				if (words.length < 2) {
					continue;
				}
				sectionPositions[section++] = list.size();
				list.add(newCityItem(1, words[0], null, null));
				String[] cities = new String[words.length - 1];
				System.arraycopy(words, 1, cities, 0, cities.length);
				addCityRows(list, cities);
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		adapter = new CityAdapter(this, list, this);
		listView = (PinnedSectionListView) findViewById(R.id.city_list);
		listView.setAdapter(adapter);

		MyLetterListView letterView = (MyLetterListView) findViewById(R.id.MyLetterListView01);
		letterView.setIndexSelectCallback(new IndexSelectListener(this));

		locationClient = b.a((Activity) this);
		locationClient.a("lbs", this);
	}

	private CityItem newCityItem(int type, String title, String leftLabel, String rightLabel) {
		CityItem item = new CityItem(this);
		item.setType(type);
		item.setTitle(title);
		item.setLeftLabel(leftLabel);
		item.setRightLabel(rightLabel);
		return item;
	}

	// 每行最多3个城市
	private void addCityRows(List list, String[] cities) {
		for (int i = 0; i < cities.length; i += 3) {
			list.add(newCityItem(0, cities[i], i + 1 < cities.length ? cities[i + 1] : null,
					i + 2 < cities.length ? cities[i + 2] : null));
		}
	}

	private void stopLocation() {
		if (locationClient != null) {
			locationClient.a((AMapLocationListener) this);
			locationClient.a();
		}
		locationClient = null;
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		if (location != null && location.getCity() != null) {
			locationItem.setTitle(location.getCity());
			adapter.notifyDataSetChanged();
			stopLocation();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		stopLocation();
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
