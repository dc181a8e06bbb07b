/*
 * Opens the city picker from the side menu after clearing the app-wide autoLocate flag, tagging
 * the launch with "type" = "MenuFragment".
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.city.PinnedSectionListActivity;

final class CityClickListener implements View.OnClickListener {
	final MenuFragment fragment;

	CityClickListener(MenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.appContext.autoLocate = false;
		Intent intent = new Intent(fragment.activity,
				PinnedSectionListActivity.class);
		intent.putExtra("type", "MenuFragment");
		fragment.startActivity(intent);
		// The slide animation is set on the host activity straight after startActivity, which
		// Android requires for it to apply to this transition.
		fragment.activity.overridePendingTransition(R.anim.slide_in_left,
				R.anim.slide_out_right);
	}
}
