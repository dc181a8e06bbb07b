/*
 * Receives payment results posted to the payment screen's handler, such as the Alipay thread's
 * what-1 message, and toasts the parsed result text. On success it closes the payment screen and
 * opens the order screen.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alipay.android.a.a.b;

final class PayResultHandler extends Handler {

	final PaymentWayActivity activity;

	PayResultHandler(PaymentWayActivity paymentWayActivity) {
		activity = paymentWayActivity;
	}

	public final void handleMessage(Message message) {
		b result = new b((String) message.obj);
		switch (message.what) {
		case 1:
		case 2:
			Toast.makeText(activity, result.a(), 0).show();
			try {
				if (result.a().equals("支付成功")) {
					activity.finish();
					// The order type extra is kept in a static field. The exchange-voucher type
					// opens the order list with type 0 and the ticket-grab type opens it with type
					// 1. Any other type opens nothing.
					PaymentWayActivity.pendingPayMessage = activity
							.getIntent().getStringExtra("type");
					// 兑换券支付成功后跳转到订单页面
					if (PaymentWayActivity.pendingPayMessage.equals("兑换券")) {
						Intent intent = new Intent(activity,
								IndentActivity.class);
						intent.putExtra("type", 0);
						activity.startActivity(intent);
						// 抢票支付成功后跳转到订单页面
					} else if (PaymentWayActivity.pendingPayMessage.equals("抢票")) {
						Intent intent = new Intent(activity,
								IndentActivity.class);
						intent.putExtra("type", 1);
						activity.startActivity(intent);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
}
