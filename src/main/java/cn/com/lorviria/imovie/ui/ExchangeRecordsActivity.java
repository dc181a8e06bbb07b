/*
 * Shows a paged list of the member's records, which may be points detail, points exchanges, bids
 * or payments, chosen by the intent's "type" extra. onCreate shows the loading dialog and sets the
 * title and column headers. It then builds the adapter over the shared records list, adds the
 * footer and makes the first request with loadType 2. loadRecords sends a signed GET to one of
 * three endpoints and hands this activity, the params and the loadType to the response and error
 * listeners. onRecordsLoaded merges a result into records, advances pageNumber, sets the list's
 * tag state and footer text, and dismisses the dialog.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.adapter.RecordListAdapter;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.BillRecord;
import cn.com.lorviria.imovie.model.EticketList;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 兑换记录Activity
 */
public class ExchangeRecordsActivity extends Activity {

	private ImageButton backButton;
	private TextView titleView;
	private ImageView logoImage;
	private LinearLayout pointsLayout;
	private TextView pointsText;
	private TextView headerText1;
	private TextView headerText2;
	private TextView headerText3;
	private TextView headerText4;
	AppContext appContext;
	ProgressDialog loadingDialog;
	PullToRefreshListView listView;
	/**
	 * The adapter holds this same list (see onCreate), so onRecordsLoaded changes it in place and
	 * then calls notifyDataSetChanged.
	 */
	List records = new ArrayList();
	RecordListAdapter recordAdapter;
	View footerView;
	TextView footerText;
	ProgressBar footerProgress;
	//当前页数
	int pageNumber = 1;
	private int pageSize = 100;
	/**
	 * 0 is points detail, 1 points exchange, 2 bids and 3 payments. It picks the title, the
	 * headers, the endpoint and one extra query parameter.
	 */
	private int type;
	private int activityId;

	// 处理请求结果：result < 0 表示失败，否则为本次返回的条数
	static void onRecordsLoaded(ExchangeRecordsActivity activity, int result, Object data, int loadType, int page) {
		// On success, loadTypes 1, 2 and 4 replace the list with the returned page, while loadType
		// 3 appends to it.
		if (result >= 0) {
			switch (loadType) {
				case 1:
				case 2:
				case 4: {
					EticketList recordPage = (EticketList) data;
					activity.pageNumber++;
					if (loadType == 2 && activity.records.size() > 0) {
						for (BillRecord item : (List<BillRecord>) recordPage.getRecords()) {
							for (BillRecord old : (List<BillRecord>) activity.records) {
								if (item.getId() != old.getId())
									continue;
								break;
							}
						}
					}
					// Replacing rather than appending means a refresh shows only the newest page.
					activity.records.clear();
					activity.records.addAll(recordPage.getRecords());
					break;
				}
				case 3: {
					EticketList recordPage = (EticketList) data;
					activity.pageNumber++;
					// When appending, each returned record is compared by id against every record
					// already held. For example, if the list holds ids 1 to 3 and the page brings
					// 3 and 4, only 4 is added.
					if (activity.records.size() > 0) {
						// 追加时跳过已存在的记录
						for (BillRecord item : (List<BillRecord>) recordPage.getRecords()) {
							boolean exists = false;
							Iterator iter = activity.records.iterator();
							while (iter.hasNext()) {
								BillRecord old = (BillRecord) iter.next();
								if (item.getId() == old.getId()) {
									exists = true;
									break;
								}
							}
							if (!exists)
								activity.records.add(item);
						}
						// This leaves the switch so the plain addAll below runs only when the list
						// was empty.
						break;
					}
					activity.records.addAll(recordPage.getRecords());
					break;
				}
				default:
					break;
			}
			// pageNumber has just been incremented, so pageNumber - 1 is the page number before
			// this call. If loadRecords(1, 2) returns 8 rows, pageNumber becomes 2, page equals 1
			// and the else branch marks the list full. A result above 8 with a different page
			// changes neither the tag nor the footer.
			if (result >= 8 && page != activity.pageNumber - 1) {
				if (result == 8) {
					activity.listView.setTag(Integer.valueOf(1));
					activity.recordAdapter.notifyDataSetChanged();
					activity.footerText.setText(R.string.load_more);
				}
			} else {
				activity.listView.setTag(Integer.valueOf(3));
				activity.recordAdapter.notifyDataSetChanged();
				activity.footerText.setText(R.string.load_full);
			}
		} else if (result == -1) {
			activity.listView.setTag(Integer.valueOf(1));
			activity.footerText.setText(R.string.load_error);
			CommonHelper.showToast(activity, R.string.load_error);
		}
		// This runs after every outcome and overrides any earlier footer text when the adapter has
		// no rows.
		if (activity.recordAdapter.getCount() == 0) {
			activity.listView.setTag(Integer.valueOf(4));
			activity.footerText.setText(R.string.load_empty);
		}
		activity.footerProgress.setVisibility(View.GONE);
		// Pull-to-refresh (2) completes with a last-update timestamp and reload (4) without one.
		// Both scroll back to the top.
		if (loadType == 2) {
			activity.listView.onRefreshComplete(activity.getString(R.string.refresh_last_update) + new Date().toLocaleString());
			activity.listView.setSelection(0);
		} else if (loadType == 4) {
			activity.listView.onRefreshComplete();
			activity.listView.setSelection(0);
		}
		// The dialog is dismissed after every outcome, including errors.
		activity.loadingDialog.dismiss();
	}

	static void resetPageNumber(ExchangeRecordsActivity activity) {
		activity.pageNumber = 1;
	}

	/**
	 * The response and error listeners receive this activity, the params and the loadType.
	 */
	public final void loadRecords(final int pageIndex, final int loadType) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("clientID", 7002);
		params.put("memberId", appContext.getUserId());
		params.put("pageNumber", pageIndex);
		if (type == 1)
			params.put("type", 7);
		if (type == 2)
			params.put("activityId", activityId);
		if (type == 3)
			params.put("category", 3);
		// The signature covers only the entries put so far. It is appended first, followed by each
		// param in HashMap iteration order.
		String sign = AppContext.sign(params);
		Uri.Builder builder;
		// Types 0 and 1 share the points-detail endpoint, and type 1 differs only by the extra
		// "type" parameter.
		if (type == 2)
			builder = Uri.parse("http://www.filmapp.example/app/appmember_auctionBidList.action").buildUpon();
		else if (type == 3)
			builder = Uri.parse("http://www.filmapp.example/app/appmember_orderList.action").buildUpon();
		else
			builder = Uri.parse("http://www.filmapp.example/app/appmember_pointDetailList.action").buildUpon();
		builder.appendQueryParameter("sign", sign);
		Iterator<Map.Entry<String, Object>> iter = params.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, Object> entry = iter.next();
			String key = entry.getKey();
			Object value = entry.getValue();
			builder.appendQueryParameter(key, String.valueOf(value));
		}
		// The queue is initialised on every load, before the static RequestManager queue is
		// fetched.
		appContext.initRequestQueue();
		RequestManager.getRequestQueue().add(new AppJsonRequest(builder.toString(), new ExchangeRecordsResponseListener(this, params, loadType), new ExchangeRecordsErrorListener(this, params, loadType)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exchange_records);
		appContext = (AppContext) getApplication();
		this.type = getIntent().getIntExtra("type", 0);
		// 进度对话框
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setMessage("正在获取数据，请稍后...");
		loadingDialog.setIndeterminate(false);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		// 初始化头部
		backButton = (ImageButton) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		logoImage = (ImageView) findViewById(R.id.mainLogo);
		pointsLayout = (LinearLayout) findViewById(R.id.pointsLayout);
		pointsText = (TextView) findViewById(R.id.points);
		headerText1 = (TextView) findViewById(R.id.headerText1);
		headerText2 = (TextView) findViewById(R.id.headerText2);
		headerText3 = (TextView) findViewById(R.id.headerText3);
		headerText4 = (TextView) findViewById(R.id.headerText4);
		backButton.setImageResource(R.drawable.btn_back);
		if (type == 0) {
			titleView.setText("积分明细");
			pointsLayout.setVisibility(View.VISIBLE);
			// For type 0, the user info must be present, because its points are read directly.
			pointsText.setText(appContext.getUserInfo().getPoint().toString());
		} else if (type == 1) {
			titleView.setText("积分兑换记录");
			pointsLayout.setVisibility(View.GONE);
		} else if (type == 2) {
			titleView.setText("出价记录");
			pointsLayout.setVisibility(View.GONE);
			// activityId is read only for bids, so it stays 0 for the other types.
			activityId = getIntent().getIntExtra("activityId", 0);
			headerText1.setText("竞买号");
			headerText2.setText("竞买价格");
			headerText3.setText("时间");
		} else if (type == 3) {
			titleView.setText("付款记录");
			pointsLayout.setVisibility(View.GONE);
			headerText1.setText("订单号");
			headerText2.setText("类型");
			headerText3.setText("金额");
			headerText4.setVisibility(View.VISIBLE);
			headerText4.setText("时间");
		}
		logoImage.setVisibility(View.GONE);
		backButton.setOnClickListener(CommonHelper.createBackClickListener(this));
		//初始化列表
		recordAdapter = new RecordListAdapter(this, records, type);
		listView = (PullToRefreshListView) findViewById(R.id.recordsList);
		footerView = getLayoutInflater().inflate(R.layout.list_footer, null);
		footerText = (TextView) footerView.findViewById(R.id.list_foot_text);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.list_foot_progress);
		// The footer is added before setAdapter, which ListView requires on older Android
		// versions.
		listView.addFooterView(footerView);
		listView.setAdapter(recordAdapter);
		listView.setOnScrollListener(new ExchangeRecordsScrollListener(this));
		listView.setRefreshListener(new ExchangeRecordsReloadListener(this));
		// The first load uses the refresh path, so it replaces the list and reports a last-update
		// time.
		loadRecords(pageNumber, 2);
	}
}
