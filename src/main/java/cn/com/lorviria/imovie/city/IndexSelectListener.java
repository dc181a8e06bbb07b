/*
 * Scrolls the activity's list to the section picked on an index bar by mapping each bar index onto
 * a slot in the activity's sectionPositions array.
 */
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
	public final void onIndexSelected(int index) {
		// Indices 11, 17, 23 and 24 have no section and are ignored. Each later index moves down
		// by the number of skipped indices before it: 12 maps to slot 11, 18 to slot 16 and 25 to
		// slot 21.
		if ((index == 11) || (index == 17) || (index == 23)
				|| (index == 24)) {
			return;
		}

		if ((index > 11) && (index < 17))
			activity.listView.setSelection(activity.sectionPositions[(index - 1)]);
		else if ((index > 17) && (index < 23))
			activity.listView.setSelection(activity.sectionPositions[(index - 2)]);
		else if (index > 24)
			activity.listView.setSelection(activity.sectionPositions[(index - 4)]);
		else {
			activity.listView.setSelection(activity.sectionPositions[index]);
		}

	}
}
