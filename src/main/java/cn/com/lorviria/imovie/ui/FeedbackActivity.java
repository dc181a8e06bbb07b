/*
 * Lets the member write feedback and sends it as a signed GET request. onCreate sets up the header
 * and attaches a submit listener and a text watcher, each built with this activity. submitFeedback
 * shows a progress dialog, signs the member id and content, and queues the request, whose response
 * and error listeners also receive this activity.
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

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 反馈Activity
 */
public class FeedbackActivity extends Activity {

	private ImageButton backButton;
	private TextView titleView;
	private ImageView logoImage;
	AppContext appContext;
	TextView wordCountText;
	EditText contentEdit;
	private Button submitButton;
	ProgressDialog progressDialog;
	/**
	 * The 140-character limit is package-visible, together with wordCountText, contentEdit and
	 * progressDialog, so helper classes built with this activity can read them.
	 */
	int maxLength = 140;

	/**
	 * Each call creates a new dialog and stores it in progressDialog, replacing the previous
	 * reference. The caller supplies the member id and content.
	 */
	public final void submitFeedback(int memberId, String content) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在提交反馈信息，请稍后...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("clientID", 7002);
		params.put("memberId", memberId);
		params.put("content", content);
		// The sign is computed over the three params before it is added. The query then carries
		// the sign first and the params in map order.
		String sign = AppContext.sign(params);
		Uri.Builder builder = Uri.parse("http://www.filmapp.example/app/apppublic_feed.action").buildUpon();
		builder.appendQueryParameter("sign", sign);
		Iterator<Map.Entry<String, Object>> iter = params.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, Object> entry = iter.next();
			String key = entry.getKey();
			Object value = entry.getValue();
			builder.appendQueryParameter(key, String.valueOf(value));
		}
		appContext.initRequestQueue();
		RequestManager.getRequestQueue().add(new AppJsonRequest(builder.toString(), new FeedbackResponseListener(this), new FeedbackErrorListener(this)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		appContext = (AppContext) getApplication();
		// 初始化头部
		backButton = (ImageButton) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		logoImage = (ImageView) findViewById(R.id.mainLogo);
		wordCountText = (TextView) findViewById(R.id.wordCount);
		contentEdit = (EditText) findViewById(R.id.content);
		submitButton = (Button) findViewById(R.id.submit);
		backButton.setImageResource(R.drawable.btn_back);
		titleView.setText("反馈");
		logoImage.setVisibility(View.GONE);
		backButton.setOnClickListener(CommonHelper.createBackClickListener(this));
		submitButton.setOnClickListener(new FeedbackSubmitListener(this));
		contentEdit.addTextChangedListener(new FeedbackTextWatcher(this));
	}
}
