/*
 * Opens the about, agreement and disclaimer pages in turn and checks that each shows its title and
 * finishes when its back view is clicked. check takes the back and title ids as arguments because
 * the disclaimer page uses different views for both.
 */
package cn.com.lorviria.imovie.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.ui.AboutActivity;
import cn.com.lorviria.imovie.ui.AgreementActivity;
import cn.com.lorviria.imovie.ui.DisclaimerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About, agreement and disclaimer pages, each closed by its back button. */
@RunWith(RobolectricTestRunner.class)
public class StaticPagesTest {

	private static void check(Class<? extends Activity> page, int back, int title, String expected) {
		Activity screen = Robolectric.buildActivity(page).setup().get();
		assertEquals(expected, MainScreenTest.text(screen, title));
		screen.findViewById(back).performClick();
		// isFinishing is true once finish() has been called, so it shows that the back click
		// closed the page.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void pagesShowTheirTitles() {
		check(AboutActivity.class, R.id.header_back, R.id.content_bar_title, "关于我们");
		check(AgreementActivity.class, R.id.header_back, R.id.content_bar_title, "服务协议");
		check(DisclaimerActivity.class, R.id.bn_back, R.id.tv_title, "负责声明");
	}
}
