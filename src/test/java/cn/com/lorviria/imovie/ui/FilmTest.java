/*
 * Robolectric tests of the film screens: the film detail with its paged comments, likes, replies
 * and ratings, the still gallery, following a film, the followed-films list, the grab offers, and
 * the cinemas showing a film. Most start with openFilm, which takes a film from the site's film
 * list and starts FilmCommentActivity through CommonHelper, and then go through open, which builds
 * whatever activity the last action queued and waits for the film screen's first replies. Where no
 * screen gives a way in, the tests set up data with Members.call requests and the app's local
 * database.
 */
package cn.com.lorviria.imovie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ImoveDatabaseHelper;
import cn.com.lorviria.imovie.model.FavoriteItem;
import cn.com.lorviria.imovie.model.FilmItem;
import cn.com.lorviria.imovie.model.FilmList;
import cn.com.lorviria.imovie.model.MovieDetail;
import cn.com.lorviria.imovie.theater.CinemaGroup;

import com.amap.api.maps.model.LatLng;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The film jobs, each from the screen that opens it, against the film-site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FilmTest {

	/**
	 * The application cast to AppContext, so tests can set its city and location and read its save
	 * path and followFlag.
	 */
	private AppContext app;
	/**
	 * A bare activity that CommonHelper and the list screens are given as their starting context.
	 */
	private Activity host;

	@Before
	public void setUp() {
		// Called before every test so the site is running whatever order the tests run in.
		FilmSite.start();
		app = (AppContext) RuntimeEnvironment.getApplication();
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** The film as the main film list gets it, opened the way its row tap opens it. */
	private ActivityController<FilmCommentActivity> openFilm(int id, int flag) throws Exception {
		FilmItem film = null;
		// Walks the whole list and keeps the last film whose id matches, leaving null if none
		// does; films 101 and 102 come from the flag 1 list, 103 and 104 from flag 2.
		for (Object f : FilmList.parse(Members.call("appfilm_filmList", "city", "北京", "flag", String.valueOf(flag))).getFilms()) {
			film = ((FilmItem) f).getId() == id ? (FilmItem) f : film;
		}
		CommonHelper.openFilmComment(host, film, null, 0);
		return open(FilmCommentActivity.class);
	}

	/** Starts the activity the last click asked for, with that intent, and waits for its first replies. */
	private <T extends Activity> ActivityController<T> open(Class<T> type) {
		// The application's shadow records activities started from any context, so this finds
		// starts from host, dialogs and lists alike.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
		// Only the film detail gets a wait here; the other screens are read straight after setup
		// or wait in their own tests.
		if (c.get() instanceof FilmCommentActivity) {
			FilmCommentActivity a = (FilmCommentActivity) c.get();
			// The detail counts as loaded once its loading dialog is gone and the photo strip has
			// a click listener, or once the no-photos text shows for a film without stills.
			FilmSite.await(() -> !a.loadingDialog.isShowing() && a.photosContainer.hasOnClickListeners()
					|| a.noPhotosText.getVisibility() == View.VISIBLE);
		}
		return c;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static MovieDetail comment(FilmCommentActivity a, int id) {
		for (Object c : a.films) {
			// Comments are matched by getDuration(), which holds the comment id in these rows.
			if (((MovieDetail) c).getDuration() == id) {
				return (MovieDetail) c;
			}
		}
		return null;
	}

	private static View row(FilmCommentActivity a, int id) {
		// indexOf returns -1 when no comment matches, so callers must pass the id of a loaded
		// comment.
		return a.filmAdapter.getView(a.films.indexOf(comment(a, id)), null, a.listView);
	}

	@Test
	public void filmDetailShowsTheFilmItsPhotosAndComments() throws Exception {
		FilmCommentActivity a = openFilm(101, 1).get();
		assertEquals("星际归途", text(a.getWindow().getDecorView(), R.id.title_view));
		// The director line is looked up under the list view rather than the window root.
		assertEquals("导演：陈默", text(a.listView, R.id.director_view));
		assertEquals(View.VISIBLE, a.photosLayout.getVisibility());
		assertEquals("夜航船", text(row(a, 201), R.id.filmComment_listitem_name));
	}

	@Test
	public void commentsPageOnFromTheFooterWithEmojiAndTheLikesStoredHere() throws Exception {
		// Tops film 102 up to nine comments so a first page of eight leaves at least one for a
		// second page; each carries the /:zan code that the rows turn into an image.
		for (int i = commentCount(102); i < 9; i++) {
			Members.call("appfilm_addFilmComment", "filmId", "102", "comment", "第" + i + "条/:zan", "point", "4.0");
		}
		// A local like record for comment 204 with login id 0 makes that comment show as liked
		// when it loads, with no server call.
		ContentValues liked = new ContentValues();
		liked.put("zan", 204);
		liked.put("loginid", 0);
		new ImoveDatabaseHelper(app).insertRecord(liked);
		FilmCommentActivity a = openFilm(102, 1).get();
		assertEquals(8, a.films.size());
		assertEquals(app.getString(R.string.load_more), a.footerText.getText().toString());
		Spanned first = (Spanned) ((TextView) row(a, ((MovieDetail) a.films.get(0)).getDuration())
				.findViewById(R.id.filmComment_listitem_content)).getText();
		// The emoji code in the first comment's text becomes exactly one ImageSpan.
		assertEquals(1, first.getSpans(0, first.length(), ImageSpan.class).length);

		// Selecting the last row and laying out the items puts the list's end on screen, which the
		// scroll listener checks on an idle state before loading the next page.
		a.listView.setSelection(a.listView.getCount() - 1);
		shadowOf(a.listView).populateItems();
		new FilmCommentScrollListener(a).onScrollStateChanged(a.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		FilmSite.await(() -> a.films.size() > 8);
		// The liked mark comes from the local record inserted above, and with every comment loaded
		// the footer switches to the all-loaded text.
		assertTrue(comment(a, 204).isAvailable());
		assertEquals(app.getString(R.string.load_full), a.footerText.getText().toString());
	}

	private static int commentCount(int filmId) throws Exception {
		// Reads data.totalElements from page 1 of the comment list, the site's count of every
		// comment on the film.
		return Members.call("appfilm_filmCommentList", "filmId", String.valueOf(filmId), "pageNumber", "1").getJSONObject("data")
				.getInt("totalElements");
	}

	@Test
	public void aFailedLoadMoreOfCommentsLeavesTheListReadyToLoadAgain() throws Exception {
		FilmCommentActivity a = openFilm(101, 1).get();
		// Tag 3 means every comment arrived and 1 means more can load; either way the first load
		// has finished before the page index is read.
		FilmSite.await(() -> Integer.valueOf(3).equals(a.listView.getTag()) || Integer.valueOf(1).equals(a.listView.getTag()));
		int page = a.pageIndex;
		FilmSite.awaitUnreachable(() -> {
			a.listView.setTag(2); // as the scroll listener does before it loads more
			a.loadComments(page, 3);
		}, () -> !Integer.valueOf(2).equals(a.listView.getTag()));
		assertEquals(1, a.listView.getTag());
		assertEquals(page, a.pageIndex);
	}

	@Test
	public void stillsOpenInTheGalleryWhichPagesAndSaves() throws Exception {
		FilmCommentActivity film = openFilm(101, 1).get();
		film.photosContainer.performClick();
		FilmPhotoListActivity list = open(FilmPhotoListActivity.class).get();
		GridView grid = list.findViewById(R.id.photo_grid);
		// Film 101 has two stills, and tapping the first thumbnail opens the gallery at 1 of 2.
		assertEquals(2, grid.getAdapter().getCount());
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.thumbnail_item).performClick();
		ImageGallery gallery = open(ImageGallery.class).get();
		// Idling the looper lets the gallery settle its position before the counter is read.
		shadowOf(gallery.getMainLooper()).idle();
		assertEquals("1/2", gallery.infoText.getText().toString());
		gallery.findViewById(R.id.nextBtn).performClick();
		shadowOf(gallery.getMainLooper()).idle();
		assertEquals("2/2", gallery.infoText.getText().toString());
		gallery.findViewById(R.id.favoriteBtn).performClick();
		FilmSite.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
		// Saving wrote one file into the app's save path.
		assertEquals(1, new File(app.getSavePath()).list().length);
		// Blanking the current URL makes the next save fail, so the file count stays at one.
		gallery.imageUrls.set(gallery.index, "");
		gallery.findViewById(R.id.favoriteBtn).performClick();
		FilmSite.await(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, new File(app.getSavePath()).list().length);
		// A MyImageView given a null bitmap reports a width of 0.
		MyImageView view = new MyImageView(gallery);
		view.setImageBitmap(null);
		assertEquals(0, view.getImageWidth());
		// Closing the gallery also finishes the photo list that opened it.
		gallery.findViewById(R.id.closeBtn).performClick();
		assertTrue(gallery.isFinishing() && list.isFinishing());
	}

	@Test
	public void aMemberFollowsAndUnfollowsAFilm() throws Exception {
		FilmCommentActivity a = openFilm(103, 2).get();
		a.findViewById(R.id.follow_layout).performClick();
		// A guest's tap starts LoginActivity; only after logging in does the same tap follow the
		// film.
		assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		Members.logIn(Members.MOBILE, Members.PASSWORD);
		a.findViewById(R.id.follow_layout).performClick();
		FilmSite.await(() -> !a.progressDialog.isShowing());
		assertEquals("已关注", a.followText.getText().toString());
		// The site's attention list for member 1 now includes film 103.
		assertTrue(Members.call("appfilm_filmAttentionList", "memberId", "1", "pageNumber", "1").toString()
				.contains("\"filmId\":103"));
		a.findViewById(R.id.follow_layout).performClick();
		FilmSite.await(() -> !a.progressDialog.isShowing());
		assertEquals("关注", a.followText.getText().toString());
		// The app-wide followFlag is set after the follow and unfollow.
		assertTrue(app.followFlag);
	}

	@Test
	public void aRatedCommentIsPostedAndMarksTheFilmCommented() throws Exception {
		Members.logIn(Members.MOBILE, Members.PASSWORD);
		ActivityController<FilmCommentActivity> c = openFilm(104, 2);
		FilmCommentActivity a = c.get();
		// An empty comment is refused with a toast before any rating dialog opens.
		a.findViewById(R.id.submit_button).performClick();
		assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
		a.commentInput.setText("期待/:zan");
		a.findViewById(R.id.submit_button).performClick();
		// With text entered, submitting opens the rating dialog, where a rating of 0 is refused.
		CommentDialogActivity dialog = open(CommentDialogActivity.class).get();
		((RatingBar) dialog.findViewById(R.id.rb_reception)).setRating(0);
		dialog.findViewById(R.id.bt_reception_ok).performClick();
		assertEquals("请输入评分", ShadowToast.getTextOfLatestToast());
		((RatingBar) dialog.findViewById(R.id.rb_reception)).setRating(4.5f);
		dialog.findViewById(R.id.bt_reception_ok).performClick();
		FilmSite.await(dialog::isFinishing);
		// Pausing and resuming reloads the comment list, and the posted comment comes back first.
		c.pause().resume();
		FilmSite.await(() -> !a.films.isEmpty());
		MovieDetail posted = (MovieDetail) a.films.get(0);
		// getDirector holds the comment author's name and getRating the posted score.
		assertEquals("影迷小李", posted.getDirector());
		assertEquals(4.5, posted.getRating(), 0);
		assertEquals("已评论", a.commentText.getText().toString());
	}

	@Test
	public void aCommentInTheListIsLikedAndUnliked() throws Exception {
		FilmCommentActivity a = openFilm(101, 1).get();
		// getYear holds the comment's like count.
		int before = comment(a, 202).getYear();
		View row = row(a, 202);
		row.findViewById(R.id.item_kongjian_support).performClick();
		FilmSite.await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
		// The same row view updates in place: one more after the like, back to before after the
		// unlike.
		assertEquals(String.valueOf(before + 1), text(row, R.id.img_support_count));
		row.findViewById(R.id.item_kongjian_support).performClick();
		FilmSite.await(() -> "取消点赞成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(String.valueOf(before), text(row, R.id.img_support_count));
	}

	@Test
	public void commentDetailListsRepliesLikesAndClosesAfterAReply() throws Exception {
		FilmCommentActivity film = openFilm(101, 1).get();
		// The item_kongjian_zan view of comment 202's row opens that comment's detail screen.
		row(film, 202).findViewById(R.id.item_kongjian_zan).performClick();
		ActivityController<FilmCommentDetailActivity> c = open(FilmCommentDetailActivity.class);
		FilmCommentDetailActivity a = c.get();
		assertEquals("评论—星际归途", text(a.getWindow().getDecorView(), R.id.userbar_title));
		ListView replies = a.findViewById(R.id.comment_list);
		assertEquals("同感！", text(replies.getAdapter().getView(0, null, replies), R.id.film_com_comments_detail_content_tv));
		// Tapping bottom_layout likes the comment from the detail screen.
		a.findViewById(R.id.bottom_layout).performClick();
		FilmSite.await(() -> !a.progressDialog.isShowing());
		assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
		a.commentInput.setText("我也觉得");
		a.findViewById(R.id.send_button).performClick();
		CommentDialogActivity dialog = open(CommentDialogActivity.class).get();
		// The dialog is confirmed without changing its rating bar.
		dialog.findViewById(R.id.bt_reception_ok).performClick();
		FilmSite.await(dialog::isFinishing);
		// Once the reply dialog has finished, resuming the detail screen closes it.
		c.pause().resume();
		assertTrue(a.isFinishing());
		film.loadComments(1, 2);
		// Reloading page 1 of the film's comments, the wait ends once comment 202's getScore reads
		// 2.
		FilmSite.await(() -> comment(film, 202).getScore() == 2);
	}

	@Test
	public void aCommentAndReplyNamingNoBundledImageStillShow() throws Exception {
		// An img tag naming an image the app does not bundle must not stop the text before it from
		// showing, in the comment or in its reply.
		Members.call("appfilm_addFilmComment", "filmId", "103", "comment", "海报<img src=nosuch>", "point", "4.0");
		// Element 0 of page 1 is taken as the comment just posted, so its id is used for the
		// reply.
		int id = Members.call("appfilm_filmCommentList", "filmId", "103", "pageNumber", "1").getJSONObject("data")
				.getJSONArray("comment").getJSONObject(0).getInt("id");
		Members.call("appfilm_addChildFilmComment", "id", String.valueOf(id), "comment", "同<img src=nosuch>", "point", "4.0");
		FilmCommentActivity film = openFilm(103, 2).get();
		// The comment may arrive after the first load, so its row is looked up only once it
		// appears.
		FilmSite.await(() -> comment(film, id) != null);
		View row = row(film, id);
		assertTrue(text(row, R.id.filmComment_listitem_content).startsWith("海报"));
		row.findViewById(R.id.item_kongjian_zan).performClick();
		FilmCommentDetailActivity a = open(FilmCommentDetailActivity.class).get();
		assertTrue(text(a.getWindow().getDecorView(), R.id.comment_content).startsWith("海报"));
		ListView replies = a.findViewById(R.id.comment_list);
		assertTrue(text(replies.getAdapter().getView(0, null, replies), R.id.film_com_comments_detail_content_tv).startsWith("同"));
	}

	@Test
	public void followedFilmsListOpenTheFilmAndRefreshAfterAnUnfollow() throws Exception {
		Members.logIn(Members.MOBILE, Members.PASSWORD);
		// The follow is added through the API so the list has a film before its screen opens.
		Members.call("appfilm_addFilmAttention", "filmId", "102", "memberId", "1", "openid", app.getUniqueId());
		ActivityController<FilmFavoritesActivity> c = Robolectric.buildActivity(FilmFavoritesActivity.class,
				new Intent(host, FilmFavoritesActivity.class)).setup();
		FilmFavoritesActivity list = c.get();
		FilmSite.await(() -> !list.attentions.isEmpty());
		assertEquals("长安夜行", ((FavoriteItem) list.attentions.get(0)).getFilmName());
		// The adapter includes the header views, so the position equal to the header count is the
		// first film row.
		int at = list.refreshListView.getHeaderViewsCount();
		View row = list.refreshListView.getAdapter().getView(at, null, list.refreshListView);
		new FilmFavoritesItemClickListener(list).onItemClick(list.refreshListView, row, at, 0);
		FilmCommentActivity film = open(FilmCommentActivity.class).get();
		assertEquals(102, film.filmId);
		// The film opened from the list is 102 and already shows as followed.
		assertEquals("已关注", film.followText.getText().toString());
		film.findViewById(R.id.follow_layout).performClick();
		FilmSite.await(() -> !film.progressDialog.isShowing());
		// Resuming the list after the unfollow reloads it, and it ends up empty.
		c.pause().resume();
		FilmSite.await(list.attentions::isEmpty);
	}

	@Test
	public void grabListOpensTheGrabWithItsCountdown() throws Exception {
		app.setCityName("北京");
		GrabActivity list = Robolectric.buildActivity(GrabActivity.class, new Intent(host, GrabActivity.class)).setup().get();
		FilmSite.await(() -> !list.progressDialog.isShowing());
		ListView rows = list.findViewById(R.id.grab_list_view);
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("《周末9.9元抢2D通兑券》9.9元抢票", text(row, R.id.online_movie_list_item_title));
		new GrabItemClickListener(list).onItemClick(rows, row, 0, 0);
		GrabDetailActivity a = open(GrabDetailActivity.class).get();
		assertEquals("星光影城2D电影通兑券", text(a.getWindow().getDecorView(), R.id.grab_name_text));
		assertEquals("20", text(a.getWindow().getDecorView(), R.id.grab_stock_text));
		// Idling runs the countdown, which writes a remaining time ending in seconds.
		shadowOf(a.getMainLooper()).idle();
		assertTrue(text(a.getWindow().getDecorView(), R.id.expire_time_text).endsWith("秒"));

		Members.logIn(Members.MOBILE, Members.PASSWORD);
		// With a member logged in, joining opens the purchase screen, and a valid phone takes the
		// order on to payment.
		a.findViewById(R.id.join_button).performClick();
		EticketInfoActivity buy = open(EticketInfoActivity.class).get();
		((EditText) buy.findViewById(R.id.points_edit)).setText("13800138000");
		buy.findViewById(R.id.btn_confirm).performClick();
		FilmSite.await(() -> shadowOf(buy).peekNextStartedActivity() != null);
		assertEquals(PaymentWayActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cinemasForAFilmAreGroupedByDistrictWithDistanceAndOpenTheCinema() throws Exception {
		app.setCityName("北京");
		// Location is set as a LatLng and as latitude and longitude strings; the 0.5km distance
		// below is measured from this point.
		app.setLocation(new LatLng(39.92, 116.52));
		app.setLatitude("39.92");
		app.setLongitude("116.52");
		openFilm(101, 1).get().findViewById(R.id.address_button).performClick();
		FilmAddressActivity a = open(FilmAddressActivity.class).get();
		FilmSite.await(() -> a.adapter != null);
		// Three district groups, each name carrying its cinema count, as with the 朝阳区 group of
		// two.
		assertEquals(3, a.adapter.getGroupCount());
		int g = 0;
		while (!((CinemaGroup) a.adapter.getGroup(g)).getName().equals("朝阳区(2)")) {
			g++;
		}
		int none = 0;
		while (!((CinemaGroup) a.adapter.getGroup(none)).getName().startsWith("东城区")) {
			none++;
		}
		// The first cinema in the 东城区 group has no price, so its row hides the price title.
		View row = a.adapter.getChildView(none, 0, false, null, a.listView);
		assertEquals(View.GONE, row.findViewById(R.id.textPriceTitle).getVisibility());
		// The 东城区 row is passed back as convertView, so this checks that a reused row shows the
		// price and remaining titles again.
		row = a.adapter.getChildView(g, 0, false, row, a.listView);
		assertEquals(View.VISIBLE, row.findViewById(R.id.textPriceTitle).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.textRemainTitle).getVisibility());
		assertEquals("星光影城（朝阳大悦城店）", text(row, R.id.textName));
		assertEquals("0.5km", text(row, R.id.textDistance));
		// Clicking the cinema starts its detail with cinemaId 1 and the film's id 101.
		a.onChildClick(a.listView, row, g, 0, 0);
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(1, detail.getIntExtra("cinemaId", 0));
		assertEquals(101, detail.getIntExtra("filmId", 0));
	}
}
