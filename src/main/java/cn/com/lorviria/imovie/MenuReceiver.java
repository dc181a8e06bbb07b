package cn.com.lorviria.imovie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Closes the sliding menu and switches mainLayout to the page named by the "menu" extra;
 * broadcasts with any other action are ignored.
 */
final class MenuReceiver extends BroadcastReceiver {
	final MainActivity activity;

	MenuReceiver(MainActivity main) {
		this.activity = main;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("cn.com.lorviria.imove.action.menu")) {
			String menuTitle = intent.getStringExtra("menu");
			// The menu closes for every title, including ones that match no branch below.
			activity.getSlidingMenu().showContent();
			if (menuTitle.equals("影片")) {
				// loadingText holds whichever film list title ShowingToggleListener last chose, so
				// that title comes back here.
				activity.titleText.setText(activity.loadingText);
				activity.userAvatar.setVisibility(View.VISIBLE);
				// Every child is hidden and then one is shown by index: "影片" 0, "影院" 1, "活动" 2,
				// "我" 3. mainLayout needs at least four children, or that page shows nothing.
				int count = activity.mainLayout.getChildCount();
				for (int i = 0; i < count; i++) {
					View item = activity.mainLayout.getChildAt(i);
					item.setVisibility(View.GONE);
					if (i == 0)
						item.setVisibility(View.VISIBLE);
				}
			} else if (menuTitle.equals("影院")) {
				activity.titleText.setText("影院");
				activity.userAvatar.setVisibility(View.GONE);
				int count = activity.mainLayout.getChildCount();
				for (int i = 0; i < count; i++) {
					View item = activity.mainLayout.getChildAt(i);
					item.setVisibility(View.GONE);
					if (i == 1)
						item.setVisibility(View.VISIBLE);
				}
				MainActivity.refreshCinemaList(activity);
			} else if (menuTitle.equals("活动")) {
				activity.titleText.setText("活动");
				activity.userAvatar.setVisibility(View.GONE);
				int count = activity.mainLayout.getChildCount();
				for (int i = 0; i < count; i++) {
					View item = activity.mainLayout.getChildAt(i);
					item.setVisibility(View.GONE);
					if (i == 2)
						item.setVisibility(View.VISIBLE);
				}
			} else if (menuTitle.equals("我")) {
				activity.titleText.setText("我");
				activity.userAvatar.setVisibility(View.GONE);
				int count = activity.mainLayout.getChildCount();
				for (int i = 0; i < count; i++) {
					View item = activity.mainLayout.getChildAt(i);
					item.setVisibility(View.GONE);
					if (i == 3)
						item.setVisibility(View.VISIBLE);
				}
				// User info is requested only when logged in; otherwise the page keeps whatever it
				// already shows.
				if (activity.appContext.isLoggedIn()) {
					MainActivity.loadUserInfo(activity,
							activity.appContext.getUserId());
				}
			}

		}

	}
}
