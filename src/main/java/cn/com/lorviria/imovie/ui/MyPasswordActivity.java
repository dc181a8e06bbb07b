/*
 * Shows a change-password form and submits it to the server as a signed GET request. onCreate
 * binds the views and gives the eye icon and OK button to PasswordClearListener and
 * PasswordSaveListener, both built with this activity. Those listeners can read the
 * package-visible input fields. updatePassword hashes both passwords, signs the parameters and
 * queues the request. The reply goes to PasswordUpdateResponseListener or
 * PasswordUpdateErrorListener. Every call creates a fresh progress dialog in progressDialog.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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

public class MyPasswordActivity extends Activity {
	private ImageView logoImage;
	private TextView titleText;
	private ImageButton backButton;
	/**
	 * Package-visible, unlike the other views, so same-package classes holding this activity (such
	 * as the listeners built in onCreate) can read them.
	 */
	EditText oldInput;
	EditText newInput;
	EditText confirmInput;
	private Button okButton;
	private ImageView eyeImage;
	AppContext appContext;
	ProgressDialog progressDialog;
	InputMethodManager imm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mypassword);
		// The cast throws ClassCastException unless the running Application object is an
		// AppContext.
		appContext = (AppContext) getApplication();
		
		backButton = (ImageButton) findViewById(R.id.backButton);
		titleText = (TextView) findViewById(R.id.titleText);
		logoImage = (ImageView) findViewById(R.id.logoImage);
		oldInput = (EditText) findViewById(R.id.oldInput);
		newInput = (EditText) findViewById(R.id.newInput);
		confirmInput = (EditText) findViewById(R.id.confirmInput);
		okButton = (Button) findViewById(R.id.okButton);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
		eyeImage = (ImageView) findViewById(R.id.eyeImage);
		
		backButton.setImageResource(R.drawable.icon_back_image);
    	titleText.setText("修改密码");
    	logoImage.setVisibility(View.GONE);
    	
    	backButton.setOnClickListener(CommonHelper.createBackClickListener(this));
    	
    	eyeImage.setOnClickListener(new PasswordClearListener(this));
    	
    	okButton.setOnClickListener(new PasswordSaveListener(this));
	}
	
	/**
	 * Both passwords leave as AppContext.md5 digests, never as typed. The sign value is computed
	 * over the map before it is appended, so it covers only clientID, memberId, oldPassword and
	 * password. The other parameters follow sign in HashMap iteration order, which is not fixed.
	 */
	public final void updatePassword(final int memberId, final String originalPassword, final String newPassword) {
		// A new dialog replaces the field on every call, so an earlier dialog is no longer
		// reachable through it.
		progressDialog = new ProgressDialog(this);  
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在修改密码，请稍后...");  
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show(); 
		
        Map<String, Object> extra = new HashMap<String, Object>();
        String originalPasswordMd5 = AppContext.md5(originalPassword);
        String newPasswordMd5 = AppContext.md5(newPassword);
		extra.put("clientID", 7002);
		extra.put("memberId", memberId);
		extra.put("oldPassword", originalPasswordMd5);
		extra.put("password", newPasswordMd5);
		String sign = AppContext.sign(extra);
		Uri.Builder builder = Uri.parse("http://www.filmapp.example/app/apppublic_editPassword.action").buildUpon();
		builder.appendQueryParameter("sign", sign);
		for(Map.Entry<String, Object> entry : extra.entrySet()) {
			builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
		}
		
		// Runs before each request so the queue read from RequestManager on the next lines has
		// been set up through AppContext.
		appContext.initRequestQueue();
		AppJsonRequest jsonRequest = new AppJsonRequest(builder.toString(), 
				new PasswordUpdateResponseListener(this), new PasswordUpdateErrorListener(this));
		RequestManager.getRequestQueue().add(jsonRequest);
	}

}
