/*
 * Marks cinema 2 as a favourite from its info page while logged in and waits for the favourite
 * flag. It then opens the favourites list and checks the row's cinema name. Tapping that row must
 * open the info screen with type 1 and the cinema's id.
 */
package cn.com.lorviria.imovie.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.model.FavoriteCinema;

@RunWith(RobolectricTestRunner.class)
public class CinemaFavoritesTest {

	@Test
	public void listsTheFavouredCinemaAndOpensItsInfoPage() {
		CinemaInfoActivity info = CinemaDetailTest.openInfo(CinemaDetailTest.openDetail(2, "8.1", 0));
		Members.logIn(Members.MOBILE, Members.PASSWORD);
		info.findViewById(R.id.iv_appicon).performClick();
		FilmSite.await(() -> info.isFavorite);

		CinemaFavoritesActivity favorites = Robolectric.buildActivity(CinemaFavoritesActivity.class).setup().get();
		FilmSite.await(() -> favorites.adapter.getCount() > 0);
		ListView list = favorites.findViewById(R.id.lv_favorites);
		// populateItems creates the list's child rows so getChildAt can return them, and the
		// favourite is expected at child 1.
		shadowOf(list).populateItems();
		android.view.View row = list.getChildAt(1);
		assertEquals("金色影院（国贸店）", ((TextView) row.findViewById(R.id.cinema_list_item_title)).getText().toString());

		// Position 1 matches the row read above, so the click opens that same favourite.
		list.performItemClick(row, 1, 0);
		Intent next = shadowOf(favorites).getNextStartedActivity();
		assertEquals(1, next.getIntExtra("type", 0));
		assertEquals(2, ((FavoriteCinema) next.getSerializableExtra("favorites")).getCinemaId());
	}
}
