/*
 * Each click switches MainActivity between the two film lists. It updates the avatar icon, title
 * and loadingText, calls flipFilmList with "upcoming" or "being", and then inverts showingNow.
 */
package cn.com.lorviria.imovie;

import android.view.View;

/**
 * Toggles the film list between "即将上映" and "正在热映". showingNow true means the next click loads
 * "upcoming".
 */
final class ShowingToggleListener implements View.OnClickListener {

	final MainActivity activity;

	ShowingToggleListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		// Set on every click, before either branch runs, so it is already true when flipFilmList
		// starts.
		activity.firstHalfPending = true;

		if (activity.showingNow) {
			activity.userAvatar.setImageResource(R.drawable.ic_ftime);
			activity.titleText.setText("即将上映");
			// MenuReceiver later restores this text as the title when the film page is chosen
			// again.
			activity.loadingText = "即将上映";
			MainActivity.flipFilmList(activity, "upcoming");
			activity.showingNow = false;
		} else {
			activity.userAvatar.setImageResource(R.drawable.ic_pic);
			activity.titleText.setText("正在热映");
			activity.loadingText = "正在热映";
			MainActivity.flipFilmList(activity, "being");
			activity.showingNow = true;
		}

	}

}
