/*
 * Checks the main screen against the server's data for 北京. open sets the city in AppContext,
 * builds MainActivity and waits until the film list has rows, and setUp calls it before every
 * test. The text helpers read a TextView by id from a view or a screen. started consumes the next
 * launched activity's intent, so each call sees the following one.
 */
package cn.com.lorviria.imovie.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.MainActivity;
import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.city.PinnedSectionListActivity;
import cn.com.lorviria.imovie.ui.CinemaDetailActivity;
import cn.com.lorviria.imovie.ui.FilmCommentActivity;
import cn.com.lorviria.imovie.ui.GrabActivity;
import cn.com.lorviria.imovie.ui.HelpActivity;
import cn.com.lorviria.imovie.ui.LoginActivity;
import cn.com.lorviria.imovie.ui.SettingActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main screen of a run in 北京. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private MainActivity main;

	/** The main screen as the splash opens it for a saved city. */
	static MainActivity open() {
		FilmSite.start();
		((AppContext) RuntimeEnvironment.getApplication()).setCityName("北京");
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
		ListView films = main.findViewById(R.id.cinema_list);
		// Waiting on the row count means the first reply has been handled before any test touches
		// the lists.
		FilmSite.await(() -> films.getAdapter().getCount() > 0);
		return main;
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private String started() {
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	@Before
	public void setUp() {
		main = open();
	}

	@Test
	public void filmsNowShowingFlipToComingSoonAndOpen() {
		ListView films = main.findViewById(R.id.cinema_list);
		assertEquals(2, films.getAdapter().getCount());
		// The title changes at once, while the coming-soon rows arrive through a new reply.
		main.findViewById(R.id.user_avatar).performClick();
		assertEquals("即将上映", text(main, R.id.title_text));
		// Advancing the clock first lets timed work posted by the switch run before await polls
		// for the new first row.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		FilmSite.await(() -> "海上花园".equals(text(films.getAdapter().getView(0, null, films), R.id.primary_text)));
		View row = films.getAdapter().getView(0, null, films);
		films.performItemClick(row, 0, 0);
		Intent film = shadowOf(main).getNextStartedActivity();
		assertEquals(FilmCommentActivity.class.getName(), film.getComponent().getClassName());
		assertEquals(0, film.getIntExtra("type", -1));
	}

	@Test
	public void cinemasByDistrictNearestFirstOpenTheirDetail() {
		// The second menu entry opens the cinema page. Its expandable list gets an adapter only
		// after the cinema reply is handled.
		main.findViewById(R.id.second).performClick();
		ExpandableListView cinemas = main.findViewById(R.id.cinema_expandable_list);
		FilmSite.await(() -> cinemas.getExpandableListAdapter() != null);
		assertEquals("影院", text(main, R.id.title_text));
		View first = cinemas.getExpandableListAdapter().getChildView(0, 0, false, null, cinemas);
		assertEquals("金色影院（国贸店）", text(first, R.id.childName));
		assertEquals("5.4km", text(first, R.id.time));
		// The list is measured and laid out by hand so that getChildAt returns real rows; before
		// layout it has no children.
		cinemas.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
		cinemas.layout(0, 0, 480, 2000);
		// Flat position 1 is the row right after the first group header.
		cinemas.performItemClick(cinemas.getChildAt(1), 1, 0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(CinemaDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(2, detail.getIntExtra("cinemaId", 0));
		// The score is passed as a string extra, not as a number.
		assertEquals("8.1", detail.getStringExtra("score"));
	}

	@Test
	public void shortcutsAskForLoginWhereTheCodeSays() {
		// Without a logged-in member, the favourite-cinema shortcut leads to LoginActivity, while
		// the grab shortcut opens GrabActivity directly.
		main.findViewById(R.id.menu_lay_favourite_cinema).performClick();
		assertEquals(LoginActivity.class.getName(), started());
		main.findViewById(R.id.menu_lay_grab).performClick();
		assertEquals(GrabActivity.class.getName(), started());
		main.findViewById(R.id.menu_btn_how_order).performClick();
		Intent help = shadowOf(main).getNextStartedActivity();
		assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
		// The how-to-order shortcut sends help type 2, while HelpTest opens type 1.
		assertEquals(2, help.getIntExtra("type", 0));
	}

	@Test
	public void theSlidingMenuSwitchesPagesAndOpensSettingsAndCities() {
		// Here the refresh button opens the sliding menu.
		main.findViewById(R.id.btn_menu_refresh).performClick();
		assertTrue(main.getSlidingMenu().isMenuShowing());
		main.findViewById(R.id.third).performClick();
		// Idling lets the menu finish closing before it is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.getSlidingMenu().isMenuShowing());
		assertEquals("活动", text(main, R.id.title_text));
		ViewGroup pages = main.findViewById(R.id.main_area);
		// The pages are children of main_area in menu order; after choosing the third entry, page
		// 2 is visible and page 0 is gone.
		assertEquals(View.VISIBLE, pages.getChildAt(2).getVisibility());
		assertEquals(View.GONE, pages.getChildAt(0).getVisibility());
		assertEquals("北京", text(main, R.id.choose_city));
		main.findViewById(R.id.settings_icon).performClick();
		assertEquals(SettingActivity.class.getName(), started());
		main.findViewById(R.id.choose_city).performClick();
		Intent cities = shadowOf(main).getNextStartedActivity();
		assertEquals(PinnedSectionListActivity.class.getName(), cities.getComponent().getClassName());
		assertEquals("MenuFragment", cities.getStringExtra("type"));
	}

	@Test
	public void firstBackAsksForASecond() {
		// The first back press only shows a toast and keeps the screen open.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
	}

	@Test
	public void destroyingTheScreenReleasesItsMenuReceiver() {
		Intent menu = new Intent("cn.com.lorviria.imove.action.menu");
		// The count is taken before a second MainActivity is built and destroyed. The setUp
		// screen's receiver is in both counts, so equal counts mean the destroyed screen
		// unregistered its own.
		int receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(menu).size();
		Robolectric.buildActivity(MainActivity.class).setup().destroy();
		assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(menu).size());
	}
}
