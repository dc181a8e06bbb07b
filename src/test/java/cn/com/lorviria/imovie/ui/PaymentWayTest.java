/*
 * Drives the payment-way screen for a ticket order first with Alipay and then with WeChat. With
 * the Alipay stub's default answer the screen shows the cancel memo and stays open. With WeChat
 * set to answer code 0, the screen starts the WeChat pay entry activity, which opens the orders
 * list and finishes.
 */
package cn.com.lorviria.imovie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.wxapi.WXPayEntryActivity;

@RunWith(RobolectricTestRunner.class)
public class PaymentWayTest {

	@Test
	public void alipayAnswersUnpaidAndWeChatRoutesAPaidVoucherToTheOrders() {
		// Reuses EticketInfoTest's steps to reach the intent that opens payment for a real order.
		Intent intent = EticketInfoTest.order(EticketInfoTest.openFirstTicketKind());
		PaymentWayActivity pay = Robolectric.buildActivity(PaymentWayActivity.class, intent).setup().get();
		pay.findViewById(R.id.payment_way_submit_btn).performClick();
		// Without setNextResultStatus, AliPay answers status 6001 with the memo 用户中途取消, and the
		// screen shows that memo and does not finish.
		FilmSite.await(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(pay.isFinishing());

		pay.findViewById(R.id.payment_way_wx_cb).performClick();
		// Ticking WeChat clears the Alipay box, so the next submit pays with WeChat.
		assertFalse(pay.alipayCheckBox.isChecked());
		// The next WeChat pay answers with code 0, WeChat's success code.
		WXAPIFactory.setNextPayResult(0);
		pay.findViewById(R.id.payment_way_submit_btn).performClick();
		// The answer arrives after the pay request, so the test waits for the started activity
		// before popping it.
		FilmSite.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
		Intent answer = shadowOf(pay).getNextStartedActivity();
		WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
		Intent orders = shadowOf(result).getNextStartedActivity();
		assertEquals(IndentActivity.class.getName(), orders.getComponent().getClassName());
		// The paid answer opens IndentActivity with type 0.
		assertEquals(0, orders.getIntExtra("type", -1));
		assertTrue(result.isFinishing());
	}
}
