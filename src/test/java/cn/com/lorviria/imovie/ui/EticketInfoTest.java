/*
 * Robolectric tests of the e-ticket purchase screen reached from cinema 1's ticket dialog.
 * openFirstTicketKind logs in, opens the dialog, taps the first ticket kind and waits for the
 * screen's load; order fills in a valid phone and confirms, and IndentTest reuses both to place an
 * order. The tests trace the total through the quantity, a coupon code checked by the server, and
 * member points, with each ticket of this kind costing 35.00.
 */
package cn.com.lorviria.imovie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.R;

@RunWith(RobolectricTestRunner.class)
public class EticketInfoTest {

	/**
	 * Casts the view to TextView, so the id must name a TextView.
	 */
	private static String text(EticketInfoActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Logged in, picks the first ticket kind of cinema 1 in the detail screen's dialog. */
	static EticketInfoActivity openFirstTicketKind() {
		CinemaDetailActivity detail = CinemaDetailTest.openDetail(1, "8.6", 0);
		Members.logIn(Members.MOBILE, Members.PASSWORD);
		detail.findViewById(R.id.view_blank).performClick();
		// populateItems lays out the dialog's rows so getChildAt(0) returns a view instead of
		// null.
		shadowOf(detail.dialogListView).populateItems();
		detail.dialogListView.getChildAt(0).findViewById(R.id.voucher_container).performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		EticketInfoActivity info = Robolectric.buildActivity(EticketInfoActivity.class, intent).setup().get();
		// The screen loads member data such as the available points when it starts; returning
		// before its dialog closes would let tests read values not yet filled in.
		FilmSite.await(() -> !info.progressDialog.isShowing());
		return info;
	}

	/** Orders what the screen holds for the member's phone; returns the payment screen's intent. */
	static Intent order(EticketInfoActivity info) {
		((EditText) info.findViewById(R.id.points_edit)).setText("13800138000");
		info.findViewById(R.id.btn_confirm).performClick();
		// peekNextStartedActivity leaves the intent queued, so the wait does not consume it and
		// the next line can still take it.
		FilmSite.await(() -> shadowOf(info).peekNextStartedActivity() != null);
		return shadowOf(info).getNextStartedActivity();
	}

	@Test
	public void quantityAndPhoneMakeAnOrderThatGoesToPayment() {
		EticketInfoActivity info = openFirstTicketKind();
		assertEquals("2D电影通兑券", text(info, R.id.ticket_name));
		assertEquals("(可用积分:520.0)", text(info, R.id.points));
		info.findViewById(R.id.plus_button).performClick();
		// One tap raises the quantity from 1 to 2, and 2 × 35.00 gives the 70.00 total.
		assertEquals("2", text(info, R.id.coupontNum));
		assertEquals("￥70.00", text(info, R.id.tv_total));

		((EditText) info.findViewById(R.id.points_edit)).setText("12345");
		info.findViewById(R.id.btn_confirm).performClick();
		// A five-digit number is refused with a toast and no order is sent, so the intent order()
		// waits for below comes from the valid number.
		assertEquals("手机号码格式错误，请重新输入", ShadowToast.getTextOfLatestToast());

		Intent pay = order(info);
		assertEquals(PaymentWayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("70.0", pay.getStringExtra("price"));
		assertEquals("兑换券", pay.getStringExtra("type"));
	}

	@Test
	public void couponCodeIsCheckedWithTheServerAndTakenOffTheTotal() {
		EticketInfoActivity info = openFirstTicketKind();
		info.findViewById(R.id.plus_button).performClick();
		info.findViewById(R.id.plus_button).performClick();
		// Checking the coupon box and typing a code sends the code to the server; the first code
		// comes back as already used, so only the second changes the total.
		info.couponCheckBox.setChecked(true);
		((EditText) info.findViewById(R.id.name_edit)).setText("YH20150101");
		FilmSite.await(() -> !info.progressDialog.isShowing());
		assertEquals("优惠券已使用", ShadowToast.getTextOfLatestToast());
		((EditText) info.findViewById(R.id.name_edit)).setText("YH20150301");
		FilmSite.await(() -> !info.progressDialog.isShowing());
		// Three tickets make 105.00, and the accepted code takes 10.00 off, leaving 95.00.
		assertEquals("￥95.00", text(info, R.id.tv_total));
	}

	@Test
	public void pointsThatPayTheWholeTotalCountAsPaidAndShrinkWithTheQuantity() {
		EticketInfoActivity info = openFirstTicketKind();
		// userPoints is set on the screen directly, so the points can cover a two-ticket total of
		// 70.00.
		info.userPoints = 10000; // a member with points enough for two tickets
		info.findViewById(R.id.plus_button).performClick();
		info.pointsCheckBox.setChecked(true);
		// After these 69 taps the total reads 0.00 and pointsApplied is set, meaning the points
		// pay the whole order.
		for (int i = 0; i < 69; i++) {
			info.findViewById(R.id.points_minus_button).performClick();
		}
		assertEquals("￥0.00", text(info, R.id.tv_total));
		assertTrue(info.pointsApplied);
		// Dropping to one ticket halves the price to 35.00; the points field shrinks to 3500 along
		// with it and still pays in full, so the total stays 0.00 and the order still counts as
		// paid by points.
		info.findViewById(R.id.minus_button).performClick();
		assertEquals("￥0.00", text(info, R.id.tv_total));
		assertEquals("3500", text(info, R.id.pointstext));
		assertTrue(info.pointsApplied);
	}

	@Test
	public void checkedPointsAreTakenOffOnceHoweverOftenTheScreenResumes() {
		EticketInfoActivity info = openFirstTicketKind();
		info.pointsCheckBox.setChecked(true);
		// With the member's 520.0 points checked, one ticket's 35.00 drops to 34.00.
		assertEquals("￥34.00", text(info, R.id.tv_total));
		for (int i = 0; i < 2; i++) { // back from another screen
			// Each onResume reloads member data; the total must stay 34.00, which shows the points
			// come off once and not once per resume.
			info.onResume();
			FilmSite.await(() -> !info.progressDialog.isShowing());
		}
		assertEquals("￥34.00", text(info, R.id.tv_total));
	}
}
