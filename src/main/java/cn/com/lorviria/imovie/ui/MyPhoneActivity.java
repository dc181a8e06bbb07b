/*
 * Binds a mobile number to an account, first asking the server for an SMS verification code and
 * then submitting the binding; both are signed GET requests. onCreate wires the code button to
 * PhoneVerifyListener and the OK button to PhoneSaveListener, both given this activity so they can
 * reach its package-visible inputs and its type and verifyCode fields. While AppContext reports
 * the third-code countdown as running, the time passed in the launching intent restarts
 * ThirdCodeCountdown on the code button. Each request shows a new progress dialog kept in
 * progressDialog.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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
import cn.com.lorviria.imovie.common.ThirdCodeCountdown;

import java.util.HashMap;
import java.util.Map;

public class MyPhoneActivity extends Activity {
	private ImageView logoImage;
	private TextView titleText;
	private ImageButton backButton;
	EditText phoneInput;
	EditText newPhoneInput;
	EditText verifyCodeInput;
	Button getCodeButton;
	private Button okButton;
	AppContext appContext;
	ProgressDialog progressDialog;
	private long time;
	/**
	 * Code type 2, the same value bindPhone sends; sendCode takes its own type argument, which
	 * hides this field.
	 */
	int type = 2;
	ThirdCodeCountdown thirdCodeCountdown;
	String verifyCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myphone);
		appContext = (AppContext) getApplication();
		// time is read only while the flag is set and otherwise stays 0; a missing "time" extra
		// also gives 0.
		if (appContext.thirdCountdownRunning) {
			time = getIntent().getLongExtra("time", 0);
		}
		
		backButton = (ImageButton) findViewById(R.id.backButton);
		titleText = (TextView) findViewById(R.id.titleText);
		logoImage = (ImageView) findViewById(R.id.logoImage);
		getCodeButton = (Button) findViewById(R.id.getCodeButton);
		// Field and id names differ: verifyCodeInput is bound to passwordInput and newPhoneInput
		// to codeInput, so layout edits must keep this pairing.
		verifyCodeInput = (EditText) findViewById(R.id.passwordInput);
		newPhoneInput = (EditText) findViewById(R.id.codeInput);
		phoneInput = (EditText) findViewById(R.id.phoneInput);
		okButton = (Button) findViewById(R.id.okButton);
		
		backButton.setImageResource(R.drawable.icon_back_image);
    	titleText.setText("绑定手机号");
    	logoImage.setVisibility(View.GONE);
    	
    	backButton.setOnClickListener(CommonHelper.createBackClickListener(this));
    	
    	if (appContext.thirdCountdownRunning) {
    		// Started with the time read from the intent above; the countdown object is not stored
    		// in thirdCodeCountdown here.
    		new ThirdCodeCountdown(this, time, getCodeButton).start();
    	}
    	
    	getCodeButton.setOnClickListener(new PhoneVerifyListener(this));
    	
    	okButton.setOnClickListener(new PhoneSaveListener(this));
	}
	
	/**
	 * Signs and sends clientID, type and mobile; the reply goes to SmsCodeResponseListener or
	 * SmsCodeErrorListener, both built with this activity. The type parameter shadows the field of
	 * the same name, so the field is not read here.
	 */
	public final void sendCode(final int type, final String mobile) {
		progressDialog = new ProgressDialog(this);  
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在发送验证码，请稍后...");  
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show(); 
        
        Map<String, Object> extra = new HashMap<String, Object>();
		extra.put("clientID", 7002);
		extra.put("type", type);
		extra.put("mobile", mobile);
		// The signature is computed before sign is added, so it covers only the three map entries;
		// the map entries follow sign in HashMap order.
		String sign = AppContext.sign(extra);
		Uri.Builder builder = Uri.parse("http://www.filmapp.example/app/apppublic_sendCode.action").buildUpon();
		builder.appendQueryParameter("sign", sign);
		for(Map.Entry<String, Object> entry : extra.entrySet()) {
			builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
		}
		
		appContext.initRequestQueue();
		AppJsonRequest jsonRequest = new AppJsonRequest(builder.toString(), 
				new SmsCodeResponseListener(this), new SmsCodeErrorListener(this));
		RequestManager.getRequestQueue().add(jsonRequest);
	}
	
	/**
	 * Registers mobile against memberId with type fixed at 2, whatever the type field holds. The
	 * password is sent as an AppContext.md5 digest. Each value passes through String.valueOf, so a
	 * null openid is sent as the text "null".
	 */
	public final void bindPhone(int memberId, String mobile, String password, String openid) {
		progressDialog = new ProgressDialog(this);  
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在更新数据，请稍后...");  
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show(); 
        
        Map<String, Object> extra = new HashMap<String, Object>();
        String passwordMd5 = AppContext.md5(password);
		extra.put("clientID", 7002);
		extra.put("memberId", memberId);
		extra.put("type", 2);
		extra.put("mobile", mobile);
		extra.put("password", passwordMd5);
		extra.put("openid", openid);
		String sign = AppContext.sign(extra);
		Uri.Builder builder = Uri.parse("http://www.filmapp.example/app/apppublic_register.action").buildUpon();
		builder.appendQueryParameter("sign", sign);
		for(Map.Entry<String, Object> entry : extra.entrySet()) {
			builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
		}
		
		appContext.initRequestQueue();
		AppJsonRequest jsonRequest = new AppJsonRequest(builder.toString(), 
				new PhoneBindResponseListener(this, mobile), new PhoneBindErrorListener(this));
		RequestManager.getRequestQueue().add(jsonRequest);
	}
	
}
