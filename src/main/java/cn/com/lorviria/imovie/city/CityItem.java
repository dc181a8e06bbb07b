/*
 * Plain data holder for one row of the city list, filled through setters and read by CityAdapter.
 */
package cn.com.lorviria.imovie.city;

/**
 * 城市列表数据对象
 */
final class CityItem {


	/**
	 * 0 marks a city row and 1 a section header; CityAdapter's counting, view types and pinning
	 * all branch on this value.
	 */
	private int type;

	// 行内第一个城市，或section的标题
	private String title;

	/**
	 * Text shown in the row's left label view; header rows hide that view, so its value is not
	 * shown for them.
	 */
	private String leftLabel;

	private String rightLabel;

	final PinnedSectionListActivity activity;

	CityItem(PinnedSectionListActivity activity) {
		this.activity = activity;
	}

	public final String getLeftLabel() {
		return leftLabel;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final void setLeftLabel(String leftLabel) {
		this.leftLabel = leftLabel;
	}

	public final String getRightLabel() {
		return rightLabel;
	}

	public final void setRightLabel(String rightLabel) {
		this.rightLabel = rightLabel;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final int getType() {
		return type;
	}
}
