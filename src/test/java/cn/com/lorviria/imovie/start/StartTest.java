/*
 * Runs the launcher activity and checks where it sends the user. On a fresh install it starts the
 * guide. Once a current city is stored it starts the main screen, which then loads that city's
 * films from the FilmSite server. launch() advances the main looper by three seconds so the
 * splash's delayed start has run before the started intent is read.
 */
package cn.com.lorviria.imovie.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.lorviria.imovie.AppStart;
import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.MainActivity;
import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.Whatsnew;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start, from its launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Runs the launcher and returns what it starts once the splash is over. */
	static Intent launch() {
		Robolectric.buildActivity(AppStart.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void firstRunShowsTheGuide() {
		assertEquals(Whatsnew.class.getName(), launch().getComponent().getClassName());
	}

	@Test
	public void laterRunShowsTheSavedCitysFilms() {
		FilmSite.start();
		Application app = RuntimeEnvironment.getApplication();
		// Storing "citynow" before launch is the only difference from the first-run test, and it
		// turns the launcher's target into MainActivity.
		app.getSharedPreferences("citys_info", Context.MODE_PRIVATE).edit().putString("citynow", "北京").commit();
		Intent next = launch();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ListView films = main.findViewById(R.id.cinema_list);
		// Waits for the two films of the city before laying out the list, because getChildAt(0)
		// has no row until measure and layout have built them.
		FilmSite.await(() -> films.getAdapter().getCount() == 2);
		assertEquals("正在热映", ((TextView) main.findViewById(R.id.title_text)).getText().toString());
		films.measure(0, 0);
		films.layout(0, 0, 480, 2000);
		assertEquals("星际归途", ((TextView) films.getChildAt(0).findViewById(R.id.primary_text)).getText().toString());
	}
}
