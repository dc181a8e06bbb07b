/*
 * Lets the user pay one order with Alipay or WeChat. onCreate reads the order fields from the
 * intent, registers the WeChat API and wires the two checkboxes and the submit button to their
 * listeners. The Alipay path builds a quoted key=value order string and runs the SDK on
 * AlipayPayThread. The WeChat path stores the order type in a static field, signs a prepay request
 * and sends it through the shared Volley queue, with a progress dialog showing while it waits.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.common.AppJsonRequest;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付方式界面: pays one order with Alipay or WeChat. The intent carries the order as strings:
 * "orderId", "price", "kind", "memo" and "type" ("兑换券" or "抢票" choose the order list shown after
 * a successful payment; other callers send none).
 */
public class PaymentWayActivity extends Activity {

	/**
	 * The "type" of the order being paid, read back by the WeChat result screen.
	 */
	public static String pendingPayMessage;

	/**
	 * Field-initialised, so the handler exists before any payment thread starts.
	 */
	Handler handler = new PayResultHandler(this);
	CheckBox wxCheckBox;
	CheckBox alipayCheckBox;
	ProgressDialog progressDialog;
	IWXAPI wxApi;
	AppContext appContext;

	private String orderId;
	private String price;
	private String kind;
	private String memo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_way);
		appContext = (AppContext) getApplication();
		orderId = getIntent().getStringExtra("orderId");
		price = getIntent().getStringExtra("price");
		kind = getIntent().getStringExtra("kind");
		memo = getIntent().getStringExtra("memo");

		// The app has to be registered with the WeChat SDK under the same id before the prepay
		// response can launch WeChat.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		wxApi.registerApp("YOUR_WX_APP_ID");

		((TextView) findViewById(R.id.payment_way_price_tv)).setText("￥" + price);
		wxCheckBox = (CheckBox) findViewById(R.id.payment_way_wx_cb);
		alipayCheckBox = (CheckBox) findViewById(R.id.payment_way_zfb_cb);
		Button submitButton = (Button) findViewById(R.id.payment_way_submit_btn);

		wxCheckBox.setOnClickListener(new PaymentOptionOneClickListener(this));
		alipayCheckBox.setOnClickListener(new PaymentOptionTwoClickListener(this));
		submitButton.setOnClickListener(new PaymentConfirmClickListener(this));
	}

	/**
	 * 支付宝支付: the order string goes to the Alipay SDK on a worker thread; PayResultHandler shows
	 * the result.
	 */
	final void startPayment() {
		// For example, orderId "A1" and price "30" give
		// ...&out_trade_no="A1"...&total_fee="30"...; every value is wrapped in double quotes and
		// the pairs are joined with &.
		String orderInfo = "partner=\"YOUR_ALIPAY_PARTNER_ID\"" + "&out_trade_no=\"" + orderId + "\""
				+ "&subject=\"" + kind + "\"" + "&body=\"" + memo + "\"" + "&total_fee=\"" + price + "\""
				+ "&service=\"mobile.securitypay.pay\"" + "&payment_type=\"1\"" + "&_input_charset=\"utf-8\"";
		// The Alipay SDK's pay call blocks, so it runs off the main thread.
		new AlipayPayThread(this, orderInfo).start();
	}

	/**
	 * 微信支付: asks the server for a prepay order; WeChatPrepayListener hands it to WeChat, whose
	 * result comes to WXPayEntryActivity.
	 */
	final void requestWeixinPay() {
		String type = getIntent().getStringExtra("type");
		// Static, so the WeChat result screen can still read it after this activity is left; a
		// missing extra becomes "".
		pendingPayMessage = type == null ? "" : type;

		// progressDialog is created only here, so it stays null on the Alipay path.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在获取支付信息，请稍后...");
		progressDialog.setIndeterminate(false);
		progressDialog.show();

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("clientID", 7002);
		params.put("orderId", orderId);
		// The signature covers only clientID and orderId; sign itself is added to the query
		// afterwards.
		String sign = AppContext.sign(params);

		Uri.Builder builder = Uri.parse(appContext.weixinPayUrl).buildUpon();
		builder.appendQueryParameter("sign", sign);
		// The parameters follow sign in HashMap order, e.g. ?sign=…&orderId=A1&clientID=7002 or
		// with the last two swapped.
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
		}
		appContext.initRequestQueue();
		RequestManager.getRequestQueue().add(new AppJsonRequest(builder.toString(),
				new WeChatPrepayListener(this), new PaymentNetworkErrorListener(this)));
	}
}
