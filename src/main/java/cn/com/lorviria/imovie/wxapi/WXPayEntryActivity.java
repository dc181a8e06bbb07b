/*
 * Receives WeChat SDK callbacks for payment results. onCreate and onNewIntent hand each incoming
 * intent to the IWXAPI, which calls back onResp. A pay response with error code 0 opens
 * IndentActivity with a type chosen from the static PaymentWayActivity.pendingPayMessage. Codes -1
 * and -2 show a toast, and the activity then finishes.
 */
package cn.com.lorviria.imovie.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.com.lorviria.imovie.ui.IndentActivity;
import cn.com.lorviria.imovie.ui.PaymentWayActivity;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the latest intent before that intent is handled.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish, errCode = "
				+ resp.errCode);

		// 5: response to a WeChat pay request
		if (resp.getType() == 5) {

			// errCode is compared as text, so only "0" counts as success; codes other than 0, -1
			// and -2 show nothing.
			if (String.valueOf(resp.errCode).equals("0")) {
				// A label that matches neither value opens nothing, but the activity still
				// finishes below.
				if (PaymentWayActivity.pendingPayMessage.equals("兑换券")) {
					Intent intent = new Intent(WXPayEntryActivity.this,
							IndentActivity.class);
					intent.putExtra("type", 0);
					startActivity(intent);

				} else if (PaymentWayActivity.pendingPayMessage.equals("抢票")) {
					Intent intent = new Intent(WXPayEntryActivity.this,
							IndentActivity.class);
					intent.putExtra("type", 1);
					startActivity(intent);
				}

			} else if (String.valueOf(resp.errCode).equals("-1")) {
				Toast.makeText(WXPayEntryActivity.this, "",
						1000).show();
			} else if (String.valueOf(resp.errCode).equals("-2")) {
				Toast.makeText(WXPayEntryActivity.this, "",
						1000).show();
			}
			// Only type-5 responses finish the activity; any other response type leaves it open.
			finish();
		}
	}
}
