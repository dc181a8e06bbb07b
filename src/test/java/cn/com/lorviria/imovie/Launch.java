/*
 * Runs as a JUnit test. start can first seed a saved city into the citys_info preferences. It then
 * loops: build the activity named by the current intent, let the looper run a while, print the
 * visible text tree, and use the next activity the app started as the next intent.
 */
package cn.com.lorviria.imovie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the film-site stand-in, launches the app from its manifest's
 * launcher activity, follows each activity the app starts as the OS would, and prints what each screen shows.
 * {@code -Dcity=北京} starts it as a later run, with the city chosen before.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		FilmSite.start();
		String city = System.getProperty("city");
		if (city != null) {
			RuntimeEnvironment.getApplication().getSharedPreferences("citys_info", Context.MODE_PRIVATE).edit()
					.putString("citynow", city).commit();
		}
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The cap of eight screens keeps activities that start each other in a cycle from looping
		// forever.
		for (int i = 0; intent != null && i < 8; i++) {
			Activity screen = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
					.setup().get();
			settle();
			System.out.println("== " + screen.getClass().getSimpleName());
			print(screen.getWindow().getDecorView(), "  ");
			// getNextStartedActivity consumes the intent and returns null once the screen started
			// nothing, which ends the loop.
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
	}

	/** Lets animations, timers and the stand-in's replies run for a few seconds. */
	private static void settle() throws InterruptedException {
		// Thirty rounds advance the paused clock by 100 ms each, 3 s in all. The 50 ms sleeps give
		// the server's own threads real time to answer.
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
	}

	private static void print(View view, String indent) {
		// A hidden view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
			System.out.println(indent + ((TextView) view).getText().toString().trim().replace('\n', ' '));
		}
		// A list prints its adapter's row count, and its visible child rows are still walked below
		// as ordinary views.
		if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
			System.out.println(indent + "[list: " + ((AdapterView<?>) view).getAdapter().getCount() + " rows]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
