package cn.com.lorviria.imovie;

import android.view.View;

/**
 * A click only closes the sliding menu; nothing is reloaded.
 */
final class MenuRefreshClickListener implements View.OnClickListener {

	final MainActivity activity;

	MenuRefreshClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.getSlidingMenu().closeMenu();
	}

}
