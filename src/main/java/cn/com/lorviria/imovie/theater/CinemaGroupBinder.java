/*
 * The pinned list calls createHeaderView once when the binder is set, then calls bindGroupView on
 * that same view for each update.
 */
package cn.com.lorviria.imovie.theater;

import android.view.View;

/**
 * Supplies the pinned group header of a PinnedHeaderExpandableListView and fills it for a group.
 */
public interface CinemaGroupBinder {

	View createHeaderView();

	void bindGroupView(View header, int groupPosition);
}
