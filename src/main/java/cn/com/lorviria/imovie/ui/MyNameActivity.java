/*
 * Nickname edit screen. onCreate pre-fills the field with the stored pet name and puts the cursor
 * at its end. Clearing and saving go to NicknameClearListener and NicknameSaveListener, which
 * receive this activity. updatePetName shows a progress dialog, builds a signed query string with
 * clientID, memberId and petName, and queues the request; the response listener receives the new
 * name.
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
import cn.com.lorviria.imovie.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class MyNameActivity extends Activity {

	private ImageButton backButton;
	private TextView titleView;
	private ImageView arrowView;
	EditText nameEdit;
	private ImageView clearButton;
	private Button saveButton;

	AppContext appContext;
	UserInfo user;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_name);

		appContext = (AppContext) getApplication();
		backButton = (ImageButton) findViewById(R.id.title_back_imageButton);
		titleView = (TextView) findViewById(R.id.title_text_view);
		arrowView = (ImageView) findViewById(R.id.title_right_arrow_imageView);
		nameEdit = (EditText) findViewById(R.id.nickname_nameEdit);
		clearButton = (ImageView) findViewById(R.id.nickname_clear_imageView);
		saveButton = (Button) findViewById(R.id.nickname_save_button);

		backButton.setImageResource(R.drawable.back_drawable_selector);
		titleView.setText("用户名");
		arrowView.setVisibility(View.GONE);

		backButton.setOnClickListener(CommonHelper
				.createBackClickListener(this));

		// A null name leaves the field empty; otherwise the cursor goes to the end of the text, so
		// typing adds to the name.
		if (appContext.getUserInfo().getPetName() != null) {
			nameEdit.setText(appContext.getUserInfo().getPetName());
			nameEdit.setSelection(appContext.getUserInfo().getPetName()
					.length());
		} else {
			nameEdit.setText("");
		}
		clearButton.setOnClickListener(new NicknameClearListener(this));
		saveButton.setOnClickListener(new NicknameSaveListener(this));
	}

	/**
	 * Stores a new progressDialog on every call, replacing any earlier one.
	 */
	public final void updatePetName(int memberId, String petName) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在更新数据，请稍后...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("clientID", 7002);
		map.put("memberId", memberId);
		map.put("petName", petName);
		// The signature covers only the three map entries, computed before "sign" joins the query;
		// the rest follow HashMap iteration order.
		String sign = AppContext.sign(map);
		Uri.Builder builder = Uri.parse(
				"http://api.cinema.example/app/apppublic_editMember.action")
				.buildUpon();
		builder.appendQueryParameter("sign", sign);
		for (Map.Entry<String, Object> item : map.entrySet()) {
			builder.appendQueryParameter(item.getKey(), String.valueOf(item
					.getValue()));
		}
		// The queue is initialised before it is fetched and the request is added.
		appContext.initRequestQueue();
		RequestManager.getRequestQueue().add(
				new AppJsonRequest(builder.toString(),
						new NicknameUpdateResponseListener(this, petName),
						new NicknameUpdateErrorListener(this)));
	}
}
