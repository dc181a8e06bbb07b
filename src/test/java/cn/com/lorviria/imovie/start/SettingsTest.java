/*
 * Drives the settings screen end to end against the app's shared "citys_info" preferences. It
 * seeds the city name, the stored city list and a cached poster file, then checks the shown city
 * and version. It then flips the push switch, clears the cache, follows the about, feedback and
 * city rows, and finally asks the FilmSite server for an update. Each click's effect is read from
 * those preferences or from the next started activity, so the asserts depend on this order of
 * steps.
 */
package cn.com.lorviria.imovie.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.city.PinnedSectionListActivity;
import cn.com.lorviria.imovie.ui.AboutActivity;
import cn.com.lorviria.imovie.ui.FeedbackActivity;
import cn.com.lorviria.imovie.ui.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen (and its manual update check). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Sends a down and then an up event 50 ms apart at horizontal position x and height 5, so a
	 * view that handles raw touches sees a whole tap, which performClick would not deliver.
	 */
	private static void tap(View view, float x) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
	}

	@Test
	public void rowsAndPushSwitchDoTheirWork() throws Exception {
		((AppContext) RuntimeEnvironment.getApplication()).setCityName("北京");
		SharedPreferences cities = RuntimeEnvironment.getApplication().getSharedPreferences("citys_info", Context.MODE_PRIVATE);
		cities.edit().putString("city", "北京_上海").commit();
		// Creates an empty file named like a cached poster list, so the clear-cache row has a file
		// to remove.
		RuntimeEnvironment.getApplication().openFileOutput("posterslist_北京1", 0).close();
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals("北京", MainScreenTest.text(settings, R.id.cityView));
		assertEquals("1.0", MainScreenTest.text(settings, R.id.versionView));

		// The push setting must read "open" before the tap, or the "close" assert below would not
		// show that the switch changed it.
		assertEquals("open", cities.getString("xgPush", ""));
		tap(settings.findViewById(R.id.slipSwitch), 5);
		assertEquals("close", cities.getString("xgPush", ""));

		settings.findViewById(R.id.clearCacheLayout).performClick();
		assertEquals("0KB", MainScreenTest.text(settings, R.id.cacheSizeView));
		assertEquals("", cities.getString("city", null));

		settings.findViewById(R.id.aboutLayout).performClick();
		assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		settings.findViewById(R.id.feedbackLayout).performClick();
		assertEquals(FeedbackActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		settings.findViewById(R.id.cityLayout).performClick();
		Intent picker = shadowOf(settings).getNextStartedActivity();
		assertEquals(PinnedSectionListActivity.class.getName(), picker.getComponent().getClassName());
		assertEquals("SettingActivity", picker.getStringExtra("type"));

		// The server must be running before the update click, and the wait below polls until an
		// alert with the update title has appeared.
		FilmSite.start();
		settings.findViewById(R.id.check_update).performClick();
		FilmSite.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "软件版本更新".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
	}
}
