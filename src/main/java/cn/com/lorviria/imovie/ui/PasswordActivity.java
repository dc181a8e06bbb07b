/*
 * Forgotten-password screen: it requests an SMS code for a mobile number and later resets that
 * number's password, each through a signed GET request. onCreate wires the send-code button to
 * PasswordNextClickListener and the login button to PasswordSubmitListener. Both get this activity
 * and can reach its package-visible inputs and its verifyCode and secondCodeCountdown fields.
 * While AppContext reports the second-code countdown as running, the time from the launching
 * intent restarts SecondCodeCountdown on the send-code button. Each request shows a new progress
 * dialog kept in progressDialog.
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
import cn.com.lorviria.imovie.common.SecondCodeCountdown;

import java.util.HashMap;
import java.util.Map;

public class PasswordActivity extends Activity {
	private ImageView logoImage;
	private TextView titleText;
	private ImageButton backButton;
	Button sendCodeButton;
	private Button loginButton;
	
	EditText mobileInput;
	EditText newPasswordInput;
	EditText verifyCodeInput;
	EditText confirmInput;
	ProgressDialog progressDialog;
	AppContext appContext;
	private long time;
	String verifyCode;
	SecondCodeCountdown secondCodeCountdown;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password);
		appContext = (AppContext) getApplication();
		// time is read only while the flag is set and otherwise stays 0; a missing "time" extra
		// also gives 0.
		if (appContext.secondCountdownRunning) {
			time = getIntent().getLongExtra("time", 0);
		}
		
		backButton = (ImageButton) findViewById(R.id.backButton);
		titleText = (TextView) findViewById(R.id.titleText);
		logoImage = (ImageView) findViewById(R.id.logoImage);
		sendCodeButton = (Button) findViewById(R.id.sendCodeButton);
		loginButton = (Button) findViewById(R.id.loginButton);
		mobileInput = (EditText) findViewById(R.id.mobileInput);
		// Field and id names differ: newPasswordInput is bound to codeInput and verifyCodeInput to
		// passwordInput, so layout edits must keep this pairing.
		newPasswordInput = (EditText) findViewById(R.id.codeInput);
		verifyCodeInput = (EditText) findViewById(R.id.passwordInput);
		confirmInput = (EditText) findViewById(R.id.confirmInput);
		
		backButton.setImageResource(R.drawable.icon_back_image);
    	titleText.setText("忘记密码");
    	logoImage.setVisibility(View.GONE);
    	
    	backButton.setOnClickListener(CommonHelper.createBackClickListener(this));
    	
    	if (appContext.secondCountdownRunning) {
    		// Started with the time read above; the countdown object is not stored in
    		// secondCodeCountdown here.
    		new SecondCodeCountdown(this, time, sendCodeButton).start();
    	}
    	
    	sendCodeButton.setOnClickListener(new PasswordNextClickListener(this));
    	
    	loginButton.setOnClickListener(new PasswordSubmitListener(this));
	}
	
	/**
	 * Asks for a code with type fixed at 4 for mobile. The reply goes to PasswordSendCodeListener
	 * or PasswordSendCodeErrorListener, both built with this activity.
	 */
	public final void sendCode(final String mobile) {
		progressDialog = new ProgressDialog(this);  
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在发送验证码，请稍后...");  
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show(); 
        
        Map<String, Object> extra = new HashMap<String, Object>();
		extra.put("clientID", 7002);
		extra.put("type", 4);
		extra.put("mobile", mobile);
		// The signature covers clientID, type and mobile, computed before sign itself is appended;
		// the map entries then follow in HashMap order, which is not fixed.
		String sign = AppContext.sign(extra);
		Uri.Builder builder = Uri.parse("http://www.filmapp.example/app/apppublic_sendCode.action").buildUpon();
		builder.appendQueryParameter("sign", sign);
		for(Map.Entry<String, Object> entry : extra.entrySet()) {
			builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
		}
		
		appContext.initRequestQueue();
		AppJsonRequest jsonRequest = new AppJsonRequest(builder.toString(), 
				new PasswordSendCodeListener(this), new PasswordSendCodeErrorListener(this));
		RequestManager.getRequestQueue().add(jsonRequest);
	}
	
	/**
	 * Sends mobile and the AppContext.md5 digest of password. Success goes to
	 * ResetPasswordResponseListener, which also receives the unhashed password; failure reuses
	 * PasswordSendCodeErrorListener.
	 */
	public final void resetPassword(String mobile, String password) {
		// Replaces any earlier dialog in the field, the one reachable by classes holding this
		// activity.
		progressDialog = new ProgressDialog(this);  
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在验证登陆，请稍后...");  
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show(); 
        
        Map<String, Object> extra = new HashMap<String, Object>();
        String passwordMd5 = AppContext.md5(password);
		extra.put("clientID", 7002);
		extra.put("mobile", mobile);
		extra.put("password", passwordMd5);
		String sign = AppContext.sign(extra);
		Uri.Builder builder = Uri.parse("http://www.filmapp.example/app/apppublic_getPassword.action").buildUpon();
		builder.appendQueryParameter("sign", sign);
		for(Map.Entry<String, Object> entry : extra.entrySet()) {
			builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
		}
		
		// Runs before each request so the queue read from RequestManager right after has been set
		// up through AppContext.
		appContext.initRequestQueue();
		AppJsonRequest jsonRequest = new AppJsonRequest(builder.toString(), 
				new ResetPasswordResponseListener(this, password), new PasswordSendCodeErrorListener(this));
		RequestManager.getRequestQueue().add(jsonRequest);
	}
	
}
