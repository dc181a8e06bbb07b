/*
 * Backs the city list with one flat list that mixes city rows (type 0) and section header rows
 * (type 1). The constructor counts and splits those rows, and getView fills one reused row layout
 * differently for each type. The SectionIndexer methods convert between section ordinals and list
 * positions by counting type-1 rows in order. isItemViewTypePinned tells the pinned list which
 * type stays stuck at the top. Each city row has three text views, each with its own click
 * listener bound to that row's item.
 */
package cn.com.lorviria.imovie.city;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表数据适配器
 */
final class CityAdapter extends BaseAdapter implements SectionIndexer,
		PinnedSectionAdapter {
	// 父Activity
	final PinnedSectionListActivity activity;

	// 城市数据对象集合
	private List cities = new ArrayList();

	// section对象集合
	private List sections = new ArrayList();

	// 城市对象集合
	private List cityItems = new ArrayList();

	// 城市数量
	private int cityCount;

	// section数量
	private int sectionCount;

	Context context;

	/**
	 * Makes one pass over the given list, which is kept as passed rather than copied, so getCount
	 * and getView read it directly. Items whose type is neither 0 nor 1 are counted nowhere but
	 * still show up as rows.
	 */
	public CityAdapter(PinnedSectionListActivity activity, List cities, Context context) {
		this.activity = activity;
		this.cities = cities;
		this.context = context;
		for (int i = 0; i < cities.size(); i++) {
			switch (((CityItem) cities.get(i)).getType()) {
			case 0:
				this.cityCount += 1;
				this.cityItems.add(cities.get(i));
				break;
			case 1:
				this.sectionCount += 1;
				this.sections.add(cities.get(i));
				break;
			}
		}
	}

	/**
	 * 获得元素对象
	 */
	private CityItem getCityItem(int position) {
		// Every element of the list must be a CityItem, or this cast fails.
		return (CityItem) this.cities.get(position);
	}

	/**
	 * Only view type 1, the header type counted in the constructor, stays pinned.
	 */
	@Override
	public final boolean isItemViewTypePinned(int position) {
		// 类型1为section
		return position == 1;
	}

	@Override
	public final int getCount() {
		return this.cities.size();
	}

	@Override
	public final Object getItem(int position) {
		return getCityItem(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getItemViewType(int position) {
		return getCityItem(position).getType();
	}

	@Override
	public final int getPositionForSection(int section) {
		// Clamps the requested section to cityCount - 1, then walks the list. j goes up at each
		// type-1 row, and the walk returns the first index where j equals section. For [S, city,
		// city, S, city], section 1 returns 3. If no matching header is found, the result is 0.
		if (section >= this.cityCount) {
			section = this.cityCount - 1;
		}

		int i = 0;// item起始坐标
		int j = -1;// section坐标
		while (i < this.cities.size()) {
			if (((CityItem) this.cities.get(i)).getType() == 1) {
				j++;
			}

			if (j == section) {
				return i;
			}
			i++;
		}
		return 0;
	}

	@Override
	public final int getSectionForPosition(int position) {
		// Clamps past-the-end positions to the last row, then counts type-1 rows from 0 through
		// position inclusive. The result is the ordinal of the nearest header at or above the
		// position: in [S, city, city, S, city], position 4 gives 1. Position 0 always gives 0,
		// even when row 0 is a city.
		if (position >= getCount()) {
			position = getCount() - 1;
		}
		int ii = -1;
		for (int i = 0; (i <= position); i++) {
			if (((CityItem) this.cities.get(i)).getType() == 1) {
				ii++;
			}
		}
		if (position == 0) {
			return 0;
		} else {
			return ii;
		}
	}

	@Override
	public final Object[] getSections() {
		// The section objects are the header CityItems themselves, in the order they had in the
		// constructor's list.
		return this.sections.toArray();
	}

	@Override
	public final int getViewTypeCount() {
		// Must match the two type values from getItemViewType, so the ListView keeps city rows and
		// header rows in separate recycle pools.
		return 2;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		CityItem item = getCityItem(position);
		CityViewHolder holder;
		// A new row inflates city_row once and caches its four views in a CityViewHolder stored as
		// the view's tag. A recycled row gets the holder back from that tag, so everything set
		// below must be set again on every bind.
		if (convertView == null) {
			// 第一次初始化
			holder = new CityViewHolder(this);

			LayoutInflater inflater = LayoutInflater
					.from(this.context);
			convertView = inflater.inflate(R.layout.city_row, null);
			holder.titleView = ((TextView) convertView
					.findViewById(R.id.titleView));
			holder.leftLabelView = ((TextView) convertView
					.findViewById(R.id.leftLableView));
			holder.rightLabelView = ((TextView) convertView
					.findViewById(R.id.rightLableView));
			holder.rowLayout = ((LinearLayout) convertView
					.findViewById(R.id.rowLayout));
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}

		switch (item.getType()) {

		case 0:
			// 城市行
			holder.rowLayout.setBackgroundColor(Color.WHITE);
			holder.titleView.setText(item.getTitle());

			// Visibility, text and colors are set on every bind because a recycled row keeps
			// whatever the previous item left on it.
			holder.leftLabelView.setVisibility(View.VISIBLE);
			holder.rightLabelView.setVisibility(View.VISIBLE);
			holder.leftLabelView.setText(item
					.getLeftLabel());
			holder.rightLabelView.setText(item
					.getRightLabel());

			holder.titleView.setTextColor(Color.BLACK);

			holder.leftLabelView.setTextColor(Color.BLACK);
			holder.rightLabelView.setTextColor(Color.BLACK);

			// 分开设置3个城市布局的监听器
			holder.titleView
					.setOnClickListener(new TitleCityClickListener(this, item));
			// New listeners are built on each bind so that each one captures the item this row
			// shows now, not an item from an earlier bind.
			holder.leftLabelView
					.setOnClickListener(new LeftLabelCityClickListener(this, item));
			holder.rightLabelView
					.setOnClickListener(new RightLabelCityClickListener(this, item));

			break;
		case 1:
			// section行
			holder.rowLayout.setBackgroundColor(Color
					.parseColor("#f4f4f4"));
			holder.titleView.setText(item.getTitle());
			holder.titleView.setGravity(Gravity.LEFT);
			holder.titleView.setTextColor(Color.BLACK);

			// Header rows hide both labels with GONE, so the title fills the row by itself.
			holder.leftLabelView.setVisibility(View.GONE);
			holder.rightLabelView.setVisibility(View.GONE);
			break;
		}
		return convertView;
	}
}
