/*
 * Covers the update flow. The main screen's start-time check shows the update dialog, and
 * confirming it starts UpdateService with the download address. With external storage reading as
 * mounted, the service then starts an installer activity for the downloaded package. The second
 * test cancels a manual check from settings and then requires that the start check still reaches
 * its dialog.
 */
package cn.com.lorviria.imovie.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.MainActivity;
import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.UpdateService;
import cn.com.lorviria.imovie.ui.SettingActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The update check at start, and the download service it starts. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	@Test
	public void theStartCheckOffersVersion2AndTheServiceDownloadsIt() {
		MainActivity main = MainScreenTest.open();
		FilmSite.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("软件版本更新", shadowOf(offer).getTitle().toString());
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// Other services may start first, so earlier entries in the started-service queue are
		// skipped until the UpdateService intent is reached.
		while (!start.getComponent().getClassName().equals(UpdateService.class.getName())) {
			start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		}
		assertEquals("http://www.filmsite.example/download/imovie.apk", start.getStringExtra("apkUrl"));
		// Set before the service is built, so the service sees mounted storage when it runs.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// a restart after the process died brings the intent back with its apkUrl
		assertEquals(Service.START_REDELIVER_INTENT, Robolectric.buildService(UpdateService.class, start).create().get().onStartCommand(start, 0, 1));
		// A one-element array lets the polling lambda hand out the intent it found, since a lambda
		// can capture only effectively final locals.
		Intent[] install = new Intent[1];
		FilmSite.await(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		assertTrue(new File(install[0].getData().getPath()).getName().equals("imovie_2.apk"));
	}

	@Test
	public void aCancelledManualCheckLeavesTheStartCheckWorking() {
		FilmSite.start();
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.check_update).performClick();
		// The manual check's dialog is cancelled rather than answered, and the start check that
		// follows must still show the update alert.
		ShadowDialog.getLatestDialog().cancel();
		MainScreenTest.open();
		FilmSite.await(() -> "软件版本更新".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
	}
}
