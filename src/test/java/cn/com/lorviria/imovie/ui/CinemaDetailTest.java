/*
 * Checks the cinema detail screen against the FilmSite server and provides helpers that other
 * tests reuse. openDetail builds the screen for a cinema id, score and film id and waits until
 * cinemaDetail has loaded. openInfo follows the share row to the info page. The tests cover the
 * title, lowest price, score, selected film, showtime count, day switch and ticket dialog, and
 * require the cinema-list comparator to rank equal scores as equal.
 */
package cn.com.lorviria.imovie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.util.Comparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.theater.Screening;

@RunWith(RobolectricTestRunner.class)
public class CinemaDetailTest {

	/** The intent CommonHelper.openCinemaDetail builds. */
	static CinemaDetailActivity openDetail(int cinemaId, String score, int filmId) {
		FilmSite.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CinemaDetailActivity.class);
		intent.putExtra("cinemaId", cinemaId);
		intent.putExtra("score", score);
		intent.putExtra("filmId", filmId);
		CinemaDetailActivity activity = Robolectric.buildActivity(CinemaDetailActivity.class, intent).setup().get();
		// cinemaDetail stays null until the load completes, so callers get a screen whose data is
		// already in place.
		FilmSite.await(() -> activity.cinemaDetail != null);
		return activity;
	}

	/** Shares the loaded cinema, as the detail screen's info row does, and opens the info page it asks for. */
	static CinemaInfoActivity openInfo(CinemaDetailActivity detail) {
		detail.findViewById(R.id.ll_share).performClick();
		Intent next = shadowOf(detail).getNextStartedActivity();
		return Robolectric.buildActivity(CinemaInfoActivity.class, next).setup().get();
	}

	@Test
	public void cinemasOfEqualDistanceAndScoreSortAsEqual() throws Exception {
		// Built by reflection with setAccessible, which reaches a constructor this package cannot
		// call directly. Its single argument is passed as null.
		Constructor<?> make = Class.forName("cn.com.lorviria.imovie.TheaterComparator").getDeclaredConstructors()[0];
		make.setAccessible(true); // the main screen's cinema-list order
		Comparator<Object> order = (Comparator<Object>) make.newInstance((Object) null);
		Screening a = new Screening();
		Screening b = new Screening();
		a.setScore(8.6);
		b.setScore(8.6);
		assertEquals(0, order.compare(a, b));
		assertEquals(0, order.compare(a, a));
	}

	@Test
	public void showsTheCinemaItsFilmsShowtimesAndTicketKinds() {
		CinemaDetailActivity activity = openDetail(1, "8.6", 102);
		assertEquals("星光影城", ((TextView) activity.findViewById(R.id.top_title)).getText().toString());
		assertEquals("35.0起", ((TextView) activity.findViewById(R.id.text_price)).getText().toString());
		assertEquals("8.6", ((TextView) activity.findViewById(R.id.text_score)).getText().toString());
		// Film id 102 selects gallery position 1, the second film, whose name the showtime line
		// then shows.
		assertEquals(1, activity.filmGallery.getSelectedItemPosition());
		assertEquals("长安夜行", ((TextView) activity.findViewById(R.id.text_showtime)).getText().toString());
		assertEquals(2, activity.showtimeList.getAdapter().getCount());

		activity.findViewById(R.id.text_right).performClick();
		FilmSite.await(() -> !activity.progressDialog.isShowing());
		// Waiting for the progress dialog to close ensures the new day's showtimes have loaded
		// before showTime is read.
		assertEquals(2, activity.showTime);
		assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.text_right1)).getCurrentTextColor());

		activity.findViewById(R.id.view_blank).performClick();
		assertTrue(activity.dialog.isShowing());
		assertEquals(2, activity.dialogListView.getAdapter().getCount());
	}
}
