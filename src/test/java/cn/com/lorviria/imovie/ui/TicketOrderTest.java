/*
 * Opens the seeded member's auction records, waits for the film site's list, and checks the row of
 * a paid auction order. It then checks that tapping the row opens the e-ticket detail with that
 * order's ticket id and type 2.
 */
package cn.com.lorviria.imovie.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.R;

@RunWith(RobolectricTestRunner.class)
public class TicketOrderTest {

	@Test
	public void auctionOrderRowShowsItsStateAndOpensTheTicketDetailOfTheOrder() {
		Members.logIn(Members.MOBILE, Members.PASSWORD);
		AuctionRecordActivity records = Robolectric.buildActivity(AuctionRecordActivity.class).setup().get();
		ListView list = records.findViewById(R.id.refreshListView1);
		// The list is filled from the film site's reply, so the test waits until it holds more
		// than two rows.
		FilmSite.await(() -> list.getAdapter().getCount() > 2);
		// Robolectric runs no layout pass, so populateItems creates the row views that getChildAt
		// reads.
		shadowOf(list).populateItems();
		View row = list.getChildAt(1);
		assertEquals("IMAX首映礼门票竞拍", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals("已付款", ((TextView) row.findViewById(R.id.order_status)).getText().toString());
		// A paid order hides its pay button.
		assertEquals(View.GONE, row.findViewById(R.id.pay_btn).getVisibility());

		row.findViewById(R.id.item_layout).performClick();
		Intent intent = shadowOf(records).getNextStartedActivity();
		assertEquals(EticketDetailActivity.class.getName(), intent.getComponent().getClassName());
		// 9001 is the e-ticket of this seeded order, and the type passed for an auction record is
		// 2.
		assertEquals(9001, intent.getIntExtra("eticketId", 0));
		assertEquals(2, intent.getIntExtra("type", 0));
	}
}
