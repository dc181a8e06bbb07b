/*
 * Lists ticket-grab activities for the city stored on the application object. onCreate shows a
 * progress dialog, wires the list and the empty view, and calls loadActivities. That sends a
 * signed request with city and type 2, and its response and error listeners receive this activity
 * and the parameters. onActivitiesLoaded either replaces grabs with the returned activities or
 * shows the empty message, and closes the dialog in both cases.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.adapter.MovieListAdapter;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.AuctionResult;
import cn.com.lorviria.imovie.model.FilmDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GrabActivity extends Activity {
	private ImageButton backButton;
	private TextView titleText;
	private ImageView menuIcon;
	private ListView grabList;
	List grabs = new ArrayList();
	MovieListAdapter grabAdapter;
	LinearLayout emptyLayout;
	TextView emptyText;
	ProgressDialog progressDialog;
	String city;
	AppContext appContext;

	/**
	 * A non-empty page hides the empty layout and replaces grabs in place with clear and addAll,
	 * keeping the list object handed to the adapter. An empty page leaves grabs as it was and
	 * shows the empty text.
	 */
	void onActivitiesLoaded(AuctionResult page) {
		if (page.getActivities().size() != 0) {
			emptyLayout.setVisibility(View.GONE);
			for (FilmDetail newItem : (List<FilmDetail>) page.getActivities()) {
				for (FilmDetail oldItem : (List<FilmDetail>) grabs) {
					if (newItem.getYear() == oldItem.getYear()) {
						break;
					}
				}
			}
			grabs.clear();
			grabs.addAll(page.getActivities());
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			emptyText.setText("暂无抢票活动");
		}
		// Reached on both branches, so the dialog opened in onCreate closes once any page is
		// handled here.
		progressDialog.dismiss();
	}

	/**
	 * The signature covers clientID, city and type and is added before the other parameters. A
	 * null city would be sent as the text null by String.valueOf.
	 */
	private void loadActivities(final String city) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("clientID", 7002);
		params.put("city", city);
		params.put("type", 2);
		String sign = AppContext.sign(params);
		Uri.Builder builder = Uri.parse(
				"http://www.cinema.example/app/appfilm_activityList.action")
				.buildUpon();
		builder.appendQueryParameter("sign", sign);
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			builder.appendQueryParameter(entry.getKey(),
					String.valueOf(entry.getValue()));
		}
		appContext.initRequestQueue();
		AppJsonRequest request = new AppJsonRequest(builder.toString(),
				new GrabResponseListener(this, params),
				new GrabErrorListener(this, params));
		RequestManager.getRequestQueue().add(request);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grab_activity);
		appContext = (AppContext) getApplication();
		city = appContext.getCityName();

		// Touches outside do not dismiss the dialog; onActivitiesLoaded dismisses it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在加载数据……");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		backButton = (ImageButton) findViewById(R.id.userbar_back);
		titleText = (TextView) findViewById(R.id.userbar_title);

		menuIcon = (ImageView) findViewById(R.id.userbar_menu_icon);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		emptyText = (TextView) findViewById(R.id.empty_text);

		backButton.setImageResource(R.drawable.title_back);
		titleText.setText("抢票");
		menuIcon.setVisibility(View.GONE);
		backButton.setOnClickListener(CommonHelper
				.createBackClickListener(GrabActivity.this));
		grabAdapter = new MovieListAdapter(this, grabs);
		grabList = (ListView) findViewById(R.id.grab_list_view);
		grabList.setAdapter(grabAdapter);
		grabList.setOnItemClickListener(new GrabItemClickListener(this));
		loadActivities(city);
	}

}
