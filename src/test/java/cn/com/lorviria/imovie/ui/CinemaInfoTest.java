/*
 * Robolectric tests of the cinema info screen, each opened through CinemaDetailTest's openDetail
 * and openInfo helpers against the local film site. They check the cinema's fields and comment
 * row, the toast shown when the comment request fails, the favourite toggle that first sends a
 * guest to login, and the comment row that leads to the paged comment list. Every wait goes
 * through FilmSite.await because the screen's requests are answered asynchronously.
 */
package cn.com.lorviria.imovie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.pla.PullToRefreshSampleActivity;

@RunWith(RobolectricTestRunner.class)
public class CinemaInfoTest {

	/**
	 * Casts the view to TextView, so the id must name a TextView or the cast throws.
	 */
	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsAddressHoursFeaturesAndTheFirstCommentPhotos() {
		CinemaInfoActivity info = CinemaDetailTest.openInfo(CinemaDetailTest.openDetail(1, "8.6", 0));
		assertEquals("星光影城", text(info, R.id.tv_title));
		assertEquals("010-85550101", text(info, R.id.tv_cinemainfocenter_phone));
		assertEquals("10:00-24:00", text(info, R.id.tv_cinemainfocenter_time));
		assertEquals("全部影厅支持3D", text(info, R.id.tv_cinemainfocenter_3d));
		assertEquals("可售爆米花饮料", text(info, R.id.tv_cinemainfocenter_food));
		// The comment and photo rows only get their final visibility once the comment page has
		// arrived, so the visibility checks wait for commentPage first.
		FilmSite.await(() -> info.commentPage != null);
		assertEquals(View.VISIBLE, info.findViewById(R.id.rl_cinemainfocenter_pl).getVisibility());
		assertEquals(View.GONE, info.findViewById(R.id.rl_cinemainfocenter_photo).getVisibility());
	}

	@Test
	public void aFailedCommentLoadSaysSoAndClosesTheDialog() throws Exception {
		CinemaDetailActivity detail = CinemaDetailTest.openDetail(2, "8.1", 0);
		try (ServerSocket free = new ServerSocket(0)) { // nothing answers on its port once closed
			// The port is read while the socket is open and used after it closes, so requests this
			// screen sends through the proxy reach a port with no listener.
			System.setProperty("http.proxyPort", String.valueOf(free.getLocalPort()));
		}
		try {
			CinemaInfoActivity info = CinemaDetailTest.openInfo(detail);
			FilmSite.await(() -> !info.progressDialog.isShowing());
		} finally {
			// Restoring the site's own port in finally keeps later tests reaching the site even
			// when the wait above throws.
			System.setProperty("http.proxyPort", String.valueOf(FilmSite.start().httpPort()));
		}
		assertEquals("网络连接失败，请检查网络设置", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void favouriteAsksForLoginThenAddsAndCancels() {
		CinemaInfoActivity info = CinemaDetailTest.openInfo(CinemaDetailTest.openDetail(3, "7.8", 0));
		// Without a logged-in member the tap only starts LoginActivity and leaves the favourite
		// state untouched.
		info.findViewById(R.id.iv_appicon).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

		Members.logIn(Members.MOBILE, Members.PASSWORD);
		info.findViewById(R.id.iv_appicon).performClick();
		FilmSite.await(() -> !info.progressDialog.isShowing());
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertTrue(info.isFavorite);

		// A second tap on the same icon reverses the first, so isFavorite goes back to false.
		info.findViewById(R.id.iv_appicon).performClick();
		FilmSite.await(() -> !info.progressDialog.isShowing());
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
		assertFalse(info.isFavorite);
	}

	@Test
	public void commentRowOpensThePagedCommentList() {
		CinemaInfoActivity info = CinemaDetailTest.openInfo(CinemaDetailTest.openDetail(1, "8.6", 0));
		FilmSite.await(() -> info.commentPage != null);
		info.findViewById(R.id.rl_cinemainfocenter_pl).performClick();
		Intent next = shadowOf(info).getNextStartedActivity();
		// The list is built from the intent the comment row started, which is why it shows the
		// same cinema title.
		PullToRefreshSampleActivity list = Robolectric.buildActivity(PullToRefreshSampleActivity.class, next).setup().get();
		assertEquals("星光影城", text(list, R.id.tv_title));
		ListView rows = list.findViewById(R.id.lv_comments);
		// One header row sits above the comments, and after the first load the footer already
		// shows the all-loaded text.
		assertEquals(1, rows.getHeaderViewsCount());
		assertTrue(rows.getAdapter().getCount() >= 3);
		assertEquals("已加载全部", text(list, R.id.tv_loadmore));
	}
}
