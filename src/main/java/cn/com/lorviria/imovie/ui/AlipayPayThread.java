/*
 * Runs an Alipay payment off the main thread and posts the raw result string to the payment
 * screen's handler as a message whose what is 1.
 */
package cn.com.lorviria.imovie.ui;

import android.os.Message;
import android.util.Log;

import com.alipay.android.app.sdk.AliPay;

final class AlipayPayThread extends Thread {

	final PaymentWayActivity activity;
	private final String orderInfo;

	AlipayPayThread(PaymentWayActivity paymentWayActivity,
			String orderInfo) {
		activity = paymentWayActivity;
		this.orderInfo = orderInfo;
	}

	public final void run() {
		String result = new AliPay(activity,
				activity.handler).pay(orderInfo);

		Log.i("alipay-sdk", "result = " + result);
		Message message = new Message();
		message.what = 1;
		message.obj = result;
		activity.handler.sendMessage(message);
	}
}
