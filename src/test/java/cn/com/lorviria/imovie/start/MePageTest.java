/*
 * Checks that after LogIn.seededMember() a member who opens the main screen and taps its fourth
 * tab sees the member page filled in. The page must show its title, a points value equal to the
 * score view, an unpaid-order count, a member name and a card image with a decoded bitmap. The
 * points text starts at "0", so nothing is asserted until it changes.
 */
package cn.com.lorviria.imovie.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.MainActivity;
import cn.com.lorviria.imovie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The member ("我") page of a logged-in member. */
@RunWith(RobolectricTestRunner.class)
public class MePageTest {

	@Test
	public void showsTheMembersPointsCountersAndCardBarcode() {
		LogIn.seededMember();
		MainActivity main = MainScreenTest.open();
		main.findViewById(R.id.fourth).performClick();
		// Polls until the points view stops reading "0", so the asserts below compare loaded
		// values rather than the initial text.
		FilmSite.await(() -> !"0".equals(MainScreenTest.text(main, R.id.menu_user_point)));
		assertEquals("我", MainScreenTest.text(main, R.id.title_text));
		// the points the stand-in holds now (other tests may have spent some), as the login stored them
		assertEquals(MainScreenTest.text(main, R.id.score_text), MainScreenTest.text(main, R.id.menu_user_point));
		assertTrue(MainScreenTest.text(main, R.id.menu_indent_unpay_count).matches("\\d+单未付款"));
		assertEquals("000000", MainScreenTest.text(main, R.id.text_member_name));
		assertNotNull(((BitmapDrawable) ((ImageView) main.findViewById(R.id.poster_image)).getDrawable()).getBitmap());
	}
}
