/*
 * Sign-up screen: the user asks for an SMS code, then submits a mobile number and password.
 * onCreate builds the views, a progress dialog and the click listeners, and restarts the code
 * countdown when the app-wide flag says one is running. sendVerifyCode and register both build a
 * signed URL from a parameter map and queue an AppJsonRequest. RegisterSendCodeListener or
 * RegisterResponseListener handles the reply, and RegisterErrorListener handles failures.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.FirstCodeCountdown;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册页面
 */
public class RegisterActivity extends Activity {
	private ImageView logoImage;
	private TextView titleText;
	private ImageButton backButton;
	private Button registerButton;
	private TextView agreementText;

	EditText mobileEdit;
	EditText passwordEdit;
	// 短信验证码
	EditText confirmEdit;
	CheckBox agreeCheckBox;
	Button getCodeButton;
	AppContext appContext;
	ProgressDialog progressDialog;
	/**
	 * Countdown time handed over in the "time" extra; it stays 0 unless a countdown was already
	 * running.
	 */
	private long time;
	// 服务器返回的验证码
	String verifyCode;
	FirstCodeCountdown countdown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		appContext = (AppContext) getApplication();
		if (appContext.firstCountdownRunning) {
			time = getIntent().getLongExtra("time", 0);
		}

		// Shown only by register(); sending a code does not show it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在注册，请稍后...");
		progressDialog.setIndeterminate(false);

		backButton = (ImageButton) findViewById(R.id.backButton);
		titleText = (TextView) findViewById(R.id.titleText);
		logoImage = (ImageView) findViewById(R.id.logoImage);
		mobileEdit = (EditText) findViewById(R.id.mobileEdit);
		passwordEdit = (EditText) findViewById(R.id.passwordEdit);
		confirmEdit = (EditText) findViewById(R.id.confirmEdit);
		agreeCheckBox = (CheckBox) findViewById(R.id.agreeCheckBox);
		getCodeButton = (Button) findViewById(R.id.getCodeButton);
		registerButton = (Button) findViewById(R.id.registerButton);
		agreementText = (TextView) findViewById(R.id.agreementText);

		backButton.setImageResource(R.drawable.icon_back_image);
		titleText.setText("注册");
		logoImage.setVisibility(View.GONE);

		backButton.setOnClickListener(CommonHelper.createBackClickListener(this));

		if (appContext.firstCountdownRunning) {
			// Starts a FirstCodeCountdown on getCodeButton from the handed-over time.
			new FirstCodeCountdown(this, time, getCodeButton).start();
		}

		getCodeButton.setOnClickListener(new RegisterPhoneCheckClickListener(this));
		registerButton.setOnClickListener(new RegisterSubmitClickListener(this));
		agreementText.setOnClickListener(new OpenAgreementClickListener(this));
	}

	/**
	 * Requests a code for mobile; the number is sent as given, with no check here.
	 */
	public final void sendVerifyCode(String mobile) {
		Map<String, Object> extra = new HashMap<String, Object>();
		extra.put("clientID", 7002);
		extra.put("type", 1);
		extra.put("mobile", mobile);
		// The signature covers clientID, type and mobile. In the query, sign comes first and the
		// other parameters follow in HashMap order.
		String sign = AppContext.sign(extra);
		Uri.Builder builder = Uri.parse("http://www.filmapp.example/app/apppublic_sendCode.action").buildUpon();
		builder.appendQueryParameter("sign", sign);
		for (Map.Entry<String, Object> entry : extra.entrySet()) {
			builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
		}

		appContext.initRequestQueue();
		AppJsonRequest jsonRequest = new AppJsonRequest(builder.toString(),
				new RegisterSendCodeListener(this), new RegisterErrorListener(this));
		RequestManager.getRequestQueue().add(jsonRequest);
	}

	public final void register(String mobile, String password, String openid) {
		progressDialog.show();

		Map<String, Object> extra = new HashMap<String, Object>();
		// Only the AppContext.md5 result of the password goes into the parameters.
		String passwordMd5 = AppContext.md5(password);
		extra.put("clientID", 7002);
		extra.put("type", 1);
		extra.put("mobile", mobile);
		extra.put("password", passwordMd5);
		extra.put("openid", openid);
		// The signature covers all five parameters, including the hashed password and openid.
		String sign = AppContext.sign(extra);
		Uri.Builder builder = Uri.parse("http://www.filmapp.example/app/apppublic_register.action").buildUpon();
		builder.appendQueryParameter("sign", sign);
		for (Map.Entry<String, Object> entry : extra.entrySet()) {
			builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
		}

		// initRequestQueue is called before each use of the shared queue, as in sendVerifyCode.
		appContext.initRequestQueue();
		AppJsonRequest jsonRequest = new AppJsonRequest(builder.toString(),
				new RegisterResponseListener(this), new RegisterErrorListener(this));
		RequestManager.getRequestQueue().add(jsonRequest);
	}
}
