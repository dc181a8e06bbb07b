/*
 * Turns a prepay response from the server into a WeChat Pay request. When code is 200, message is
 * success and the installed WeChat app reports a high enough supported API level, it fills a
 * PayReq from the data object and sends it through the activity's wxApi. Otherwise it toasts the
 * reason. The progress dialog is dismissed on every path, including parse errors.
 */
package cn.com.lorviria.imovie.ui;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONObject;

final class WeChatPrepayListener implements Listener {

	final PaymentWayActivity activity;

	WeChatPrepayListener(PaymentWayActivity paymentWayActivity) {
		activity = paymentWayActivity;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		System.out.println("返回值" + json);
		try {
			String code = json.getString("code");
			String message = json.getString("message");
			if ((code.equals("200")) && (message.equals("success"))) {
				// 检查微信客户端是否支持支付
				if (activity.wxApi
						.getWXAppSupportAPI() >= 570425345) {
					// prepayId, nonceStr, timeStamp and sign are copied from data as strings. If
					// any of them is missing, an exception is thrown and no request is sent.
					JSONObject data = json
							.getJSONObject("data");
					PayReq req = new PayReq();
					req.appId = "YOUR_WX_APP_ID";
					req.partnerId = "YOUR_PARTNER_ID";
					req.prepayId = data
							.getString("prepayId");
					req.nonceStr = data
							.getString("nonceStr");
					req.timeStamp = data
							.getString("timeStamp");
					req.packageValue = "Sign=WXPay";
					req.sign = data.getString("sign");
					
					System.out.println("AAAA" + req.appId + "|||" + req.partnerId + "|||" + req.prepayId
							+ "|||" + req.nonceStr + "|||" + req.timeStamp + "|||" + req.packageValue+ "|||" + req.sign);
					activity.wxApi.sendReq(req);
				} else {
					Toast.makeText(activity, "手机微信版本无法支持支付功能", 1).show();
				}
			} else {
				Toast.makeText(activity, message, 1).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		} finally {
			activity.progressDialog.dismiss();
		}
	}
}
