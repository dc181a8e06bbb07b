/*
 * Opens HelpActivity with type 1 and waits until the server's reply fills the list. It then checks
 * the title, the row count and the first row's contents.
 */
package cn.com.lorviria.imovie.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.ui.HelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The help lists, as the main screen's "how to" shortcuts open them. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	@Test
	public void memberHelpListsThePointRules() {
		FilmSite.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class);
		intent.putExtra("type", 1);
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
		ListView list = help.findViewById(R.id.generalListView1);
		// The adapter stays empty until the reply arrives, so a non-zero count serves as the wait
		// condition.
		FilmSite.await(() -> list.getAdapter().getCount() > 0);
		assertEquals("会员与积分", MainScreenTest.text(help, R.id.title));
		assertEquals(2, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("积分\n规则", MainScreenTest.text(first, R.id.help_action));
		assertEquals("1、如何获得积分？", MainScreenTest.text(first, R.id.help_title));
		// Only the first row shows an action label; the second row's label is hidden with GONE,
		// not left blank.
		assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.help_action).getVisibility());
	}
}
