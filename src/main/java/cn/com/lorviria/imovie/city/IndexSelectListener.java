package cn.com.lorviria.imovie.city;

/**
 * 城市列表索引选择监听器
 */
final class IndexSelectListener implements IndexSelectCallback {

	final PinnedSectionListActivity activity;

	IndexSelectListener(PinnedSectionListActivity pinnedSectionListActivity) {
		activity = pinnedSectionListActivity;
	}
	@Override
	public final void onIndexSelected(int paramInt) {
		if ((paramInt == 11) || (paramInt == 17) || (paramInt == 23)
				|| (paramInt == 24)) {
			return;
		}

		if ((paramInt > 11) && (paramInt < 17))
			activity.listView.setSelection(activity.sectionPositions[(paramInt - 1)]);
		else if ((paramInt > 17) && (paramInt < 23))
			activity.listView.setSelection(activity.sectionPositions[(paramInt - 2)]);
		else if (paramInt > 24)
			activity.listView.setSelection(activity.sectionPositions[(paramInt - 4)]);
		else {
			activity.listView.setSelection(activity.sectionPositions[paramInt]);
		}

	}
}
