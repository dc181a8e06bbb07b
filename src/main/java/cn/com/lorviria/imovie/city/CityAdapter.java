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
	private CityItem getCityItem(int paramInt) {
		return (CityItem) this.cities.get(paramInt);
	}

	@Override
	public final boolean isItemViewTypePinned(int paramInt) {
		// 类型1为section
		return paramInt == 1;
	}

	@Override
	public final int getCount() {
		return this.cities.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return getCityItem(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final int getItemViewType(int paramInt) {
		return getCityItem(paramInt).getType();
	}

	@Override
	public final int getPositionForSection(int paramInt) {
		if (paramInt >= this.cityCount) {
			paramInt = this.cityCount - 1;
		}

		int i = 0;// item起始坐标
		int j = -1;// section坐标
		while (i < this.cities.size()) {
			if (((CityItem) this.cities.get(i)).getType() == 1) {
				j++;
			}

			if (j == paramInt) {
				return i;
			}
			i++;
		}
		return 0;
	}

	@Override
	public final int getSectionForPosition(int paramInt) {
		if (paramInt >= getCount()) {
			paramInt = getCount() - 1;
		}
		int ii = -1;
		for (int i = 0; (i <= paramInt); i++) {
			if (((CityItem) this.cities.get(i)).getType() == 1) {
				ii++;
			}
		}
		if (paramInt == 0) {
			return 0;
		} else {
			return ii;
		}
	}

	@Override
	public final Object[] getSections() {
		return this.sections.toArray();
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	}

	@Override
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		CityItem localCityItem = getCityItem(paramInt);
		CityViewHolder localCityViewHolder;
		if (paramView == null) {
			// 第一次初始化
			localCityViewHolder = new CityViewHolder(this);

			LayoutInflater localLayoutInflater = LayoutInflater
					.from(this.context);
			paramView = localLayoutInflater.inflate(R.layout.city_row, null);
			localCityViewHolder.titleView = ((TextView) paramView
					.findViewById(R.id.titleView));
			localCityViewHolder.leftLabelView = ((TextView) paramView
					.findViewById(R.id.leftLableView));
			localCityViewHolder.rightLabelView = ((TextView) paramView
					.findViewById(R.id.rightLableView));
			localCityViewHolder.rowLayout = ((LinearLayout) paramView
					.findViewById(R.id.rowLayout));
			paramView.setTag(localCityViewHolder);
		} else {
			localCityViewHolder = (CityViewHolder) paramView.getTag();
		}

		switch (localCityItem.getType()) {

		case 0:
			// 城市行
			localCityViewHolder.rowLayout.setBackgroundColor(Color.WHITE);
			localCityViewHolder.titleView.setText(localCityItem.getTitle());

			localCityViewHolder.leftLabelView.setVisibility(View.VISIBLE);
			localCityViewHolder.rightLabelView.setVisibility(View.VISIBLE);
			localCityViewHolder.leftLabelView.setText(localCityItem
					.getLeftLabel());
			localCityViewHolder.rightLabelView.setText(localCityItem
					.getRightLabel());

			localCityViewHolder.titleView.setTextColor(Color.BLACK);

			localCityViewHolder.leftLabelView.setTextColor(Color.BLACK);
			localCityViewHolder.rightLabelView.setTextColor(Color.BLACK);

			// 分开设置3个城市布局的监听器
			localCityViewHolder.titleView
					.setOnClickListener(new TitleCityClickListener(this, localCityItem));
			localCityViewHolder.leftLabelView
					.setOnClickListener(new LeftLabelCityClickListener(this, localCityItem));
			localCityViewHolder.rightLabelView
					.setOnClickListener(new RightLabelCityClickListener(this, localCityItem));

			break;
		case 1:
			// section行
			localCityViewHolder.rowLayout.setBackgroundColor(Color
					.parseColor("#f4f4f4"));
			localCityViewHolder.titleView.setText(localCityItem.getTitle());
			localCityViewHolder.titleView.setGravity(Gravity.LEFT);
			localCityViewHolder.titleView.setTextColor(Color.BLACK);

			localCityViewHolder.leftLabelView.setVisibility(View.GONE);
			localCityViewHolder.rightLabelView.setVisibility(View.GONE);
			break;
		}
		return paramView;
	}
}
