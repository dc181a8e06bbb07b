/*
 * One click listener shared by the settings rows of SettingActivity. It switches on the clicked
 * view's id, so a view whose id is not listed does nothing. Each row either finishes the screen,
 * opens another screen or the store page, starts an update check, or clears the cache.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.city.PinnedSectionListActivity;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.VersionChecker;

final class SettingItemClickListener implements View.OnClickListener {

	final SettingActivity activity;
	
	SettingItemClickListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public final void onClick(View view) {
		Intent targetIntent;
		switch (view.getId()) {
		case R.id.backButton:
			activity.finish();
			// Called right after finish, so the screen leaves with bottom_out and no enter
			// animation plays.
			activity.overridePendingTransition(0, R.anim.bottom_out);
			break;
			
		case R.id.feedbackLayout:
			Intent fbIntent = new Intent(activity,
					FeedbackActivity.class);
			activity.startActivity(fbIntent);
			break;

		case R.id.check_update:
			VersionChecker.getInstance().checkUpdate(activity, true);
			break;

		case R.id.to_market:
			String appPackage = activity.getPackageName();
			Uri uri = Uri.parse("market://details?id=" + appPackage);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// NEW_TASK lets the store app open in its own task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			break;

		case R.id.aboutLayout:
			targetIntent = new Intent(activity, AboutActivity.class);
			activity.startActivity(targetIntent);
			break;

		case R.id.cityLayout:
			targetIntent = new Intent(activity,
					PinnedSectionListActivity.class);
			targetIntent.putExtra("type", "SettingActivity");
			activity.startActivity(targetIntent);
			break;
		case R.id.clearCacheLayout:
			CommonHelper.clearCache(activity);
			// The label is set to 0KB directly rather than measured again.
			activity.cacheSizeView.setText("0KB");
			SharedPreferences cityPreferences = activity
					.getSharedPreferences("citys_info", Context.MODE_PRIVATE);
			// The saved city is blanked as well; commit writes it synchronously.
			cityPreferences.edit().putString("city", "").commit();
			break;
		}
	}
	
}
