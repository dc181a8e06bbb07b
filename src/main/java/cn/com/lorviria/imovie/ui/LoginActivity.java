/*
 * Login screen that takes a mobile number and password and sends them to the server in a signed
 * request. onCreate publishes itself through the static instance, binds the header, input fields
 * and links, and attaches listeners for register, forgotten password and submit, each of which
 * receives this activity. login shows a progress dialog, hashes the password with AppContext.md5
 * and sends the request. LoginResponseListener gets the mobile number and the unhashed password,
 * while LoginErrorListener gets only the activity.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LoginActivity extends Activity {
	AppContext appContext;
	/**
	 * Static reference replaced by each onCreate and never cleared in this class, so it points at
	 * the most recently created login screen.
	 */
	public static LoginActivity instance;
	String openid;
	Double points;
	Bitmap captchaBitmap = null;
	ProgressDialog progressDialog;
	InputMethodManager inputMethodManager;

	private ImageButton backButton;
	private TextView titleView;
	private ImageView headerLine;
	private TextView registerText;
	private TextView forgotText;
	private Button loginButton;
	EditText mobileInput;
	EditText passwordInput;

	private int screenWidth;

	/**
	 * A new dialog is made on each call, replacing the reference to any earlier one.
	 */
	public final void login(String memberno, String password) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在登陆，请稍后...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		HashMap params = new HashMap();
		// Only the hash goes into params, so the plain password never enters the query string or
		// the signature input.
		String encodePassword = AppContext.md5(password);
		params.put("clientID", 7002);
		// Identifier from AppContext.getUniqueId, sent as openid and covered by the signature.
		params.put("openid", appContext.getUniqueId());
		params.put("mobile", memberno);
		params.put("password", encodePassword);
		String sign = AppContext.sign(params);
		String url = "http://www.cinema.example/app/apppublic_login.action";
		Uri.Builder builder = Uri.parse(url).buildUpon();
		builder.appendQueryParameter("sign", sign);
		for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
			builder.appendQueryParameter((String) entry.getKey(),
					String.valueOf(entry.getValue()));
		}
		appContext.initRequestQueue();
		AppJsonRequest request = new AppJsonRequest(builder.toString(),
				new LoginResponseListener(this, memberno, password), new LoginErrorListener(this));
		RequestManager.getRequestQueue().add(request);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.login);
		// 获取屏幕宽度
		WindowManager wm = getWindow().getWindowManager();
		screenWidth = wm.getDefaultDisplay().getWidth();
		instance = this;
		appContext = (AppContext) getApplication();
		backButton = (ImageButton) findViewById(R.id.backBtn);
		titleView = (TextView) findViewById(R.id.title);
		headerLine = (ImageView) findViewById(R.id.headerLine);
		registerText = (TextView) findViewById(R.id.registerText);
		forgotText = (TextView) findViewById(R.id.forgotText);
		loginButton = (Button) findViewById(R.id.loginButton);
		mobileInput = (EditText) findViewById(R.id.mobileInput);
		passwordInput = (EditText) findViewById(R.id.passwordInput);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		backButton.setImageResource(R.drawable.cancel);
		titleView.setText("登陆");

		headerLine.setVisibility(View.GONE);
		backButton.setOnClickListener(CommonHelper
				.createBackClickListener(LoginActivity.this));
		registerText.setOnClickListener(new RegisterClickListener(this));
		forgotText.setOnClickListener(new PasswordClickListener(this));
		loginButton.setOnClickListener(new LoginSubmitListener(this));
	}
}
