/*
 * Applies the push switch from the settings screen. It saves open or close under the xgPush
 * preference, then registers or unregisters the device with XGPush to match.
 */
package cn.com.lorviria.imovie.ui;

import android.content.SharedPreferences;

import com.tencent.android.tpush.XGPushManager;

final class PushSwitchListener implements OnResultCallback {

	final SettingActivity activity;
	private final SharedPreferences preferences;

	PushSwitchListener(SettingActivity settingActivity,
			SharedPreferences sharedPreferences) {
		activity = settingActivity;
		preferences = sharedPreferences;
	}

	public final void onResult(boolean enabled) {
		if (enabled) {
			// commit writes the preference synchronously before the push call is made.
			preferences.edit().putString("xgPush", "open")
					.commit();
			XGPushManager.registerPush(activity);
		} else {
			preferences.edit().putString("xgPush", "close")
					.commit();
			XGPushManager.unregisterPush(activity);
		}
	}
}
