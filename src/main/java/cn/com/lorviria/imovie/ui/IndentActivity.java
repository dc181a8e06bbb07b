/*
 * Shows the signed-in member's orders in a pull-to-refresh list with three filter tabs and paged
 * loading. loadOrders sends a signed request for one page and status, and its response and error
 * listeners get this activity and a tab code. onOrdersLoaded applies the result: codes 1, 2 and 4
 * replace the list, code 3 appends to it, and codes 2 and 4 also end the pull-to-refresh state.
 * pageNumber, status and orders are shared with the tab, scroll and refresh listener classes,
 * which receive this activity; resetPageNumber puts paging back at page 1 for code that holds the
 * activity.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.adapter.OrderListAdapter;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.model.OrderItem;
import cn.com.lorviria.imovie.model.OrderPage;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IndentActivity extends Activity {

	LinearLayout tabFirst, tabSecond, tabThird;
	TextView tabFirstText, tabSecondText, tabThirdText;
	/**
	 * Next page to request; it starts at 1, and onOrdersLoaded increments it after each successful
	 * page.
	 */
	int pageNumber = 1;
	PullToRefreshListView listView;
	OrderListAdapter adapter;
	List orders = new ArrayList();
	ProgressBar footerProgress;
	ProgressDialog progressDialog;
	TextView footerText;
	View footerView;
	AppContext appContext;

	private ImageButton backButton;
	private TextView titleView;
	private ImageView headerLine;

	/**
	 * Status filter sent with each request; the initial 100 leaves the filter out of the query.
	 */
	int status = 100;
	private int type;
	private int screenWidth;
	
	private View.OnClickListener createClickListener() {
		return new IndentTabClickListener(this);
	}

	/**
	 * A size of 0 or more means a page arrived in data, and -1 means the request failed. tab
	 * chooses how the page is merged and which refresh finish runs, and totalPages is compared
	 * against the number of pages loaded so far.
	 */
	static void onOrdersLoaded(IndentActivity activity, int size, Object data, int tab, int totalPages) {
		if (size >= 0) {
			switch (tab) {
				case 1:
				case 2:
				case 4: {
					OrderPage result = (OrderPage) data;
					activity.pageNumber++;
					if (tab == 2 && activity.orders.size() > 0) {
						for (OrderItem order : (List<OrderItem>) result.getOrders()) {
							for (OrderItem existing : (List<OrderItem>) activity.orders) {
								if (order.getOrderId() != existing.getOrderId()) {
									continue;
								}
								break;
							}
						}
					}
					activity.orders.clear();
					activity.orders.addAll(result.getOrders());
					break;
				}
				// Load-more path: when the list already has orders, only orders whose id is not
				// yet present are appended, so repeated pages do not duplicate rows; when the list
				// is empty, the whole page is added.
				case 3: {
					OrderPage result = (OrderPage) data;
					activity.pageNumber++;
					if (activity.orders.size() > 0) {
						// 追加尚未存在的订单
						for (OrderItem order : (List<OrderItem>) result.getOrders()) {
							boolean exists = false;
							for (OrderItem existing : (List<OrderItem>) activity.orders) {
								if (order.getOrderId() != existing.getOrderId()) {
									continue;
								}
								exists = true;
								break;
							}
							if (!exists) {
								activity.orders.add(order);
							}
						}
						break;
					}
					activity.orders.addAll(result.getOrders());
					break;
				}
				default:
					break;
			}
			// More pages are offered only when a full page of 8 arrived and the pages loaded so
			// far, pageNumber - 1, differ from totalPages. Example: the first page returns 8
			// orders out of 3 total pages, so pageNumber goes from 1 to 2, and 2 - 1 = 1 differs
			// from 3, giving tag 1 and load_more. With totalPages 1, the else branch marks the
			// list full.
			if (size >= 8 && totalPages != activity.pageNumber - 1) {
				if (size == 8) {
					activity.listView.setTag(1);
					activity.adapter.notifyDataSetChanged();
					activity.footerText.setText(R.string.load_more);
				}
			} else {
				activity.listView.setTag(3);
				activity.adapter.notifyDataSetChanged();
				activity.footerText.setText(R.string.load_full);
			}
		} else if (size == -1) {
			activity.listView.setTag(1);
			activity.footerText.setText(R.string.load_error);
			CommonHelper.showToast(activity, R.string.load_error);
		}
		// Runs last, so it overrides the tag and footer set above: a successful empty page first
		// gets tag 3 and load_full, then tag 4 and load_empty.
		if (activity.adapter.getCount() == 0) {
			activity.listView.setTag(4);
			activity.footerText.setText(R.string.load_empty);
		}
		activity.footerProgress.setVisibility(View.GONE);
		if (tab == 2) {
			activity.listView.onRefreshComplete(activity.getString(R.string.pull_to_refresh_update)
					+ new Date().toLocaleString());
			activity.listView.setSelection(0);
		} else if (tab == 4) {
			activity.listView.onRefreshComplete();
			activity.listView.setSelection(0);
		}
		// Dismissed on every outcome, including failure.
		activity.progressDialog.dismiss();
	}

	static void resetPageNumber(IndentActivity activity) {
		activity.pageNumber = 1;
	}
	
	public final void loadOrders(int num, int tab) {
		HashMap params = new HashMap();
		params.put("clientID", 7002);
		params.put("memberId", appContext.getUserId());
		params.put("pageNumber", num);
		params.put("category", 1);
		if(status != 100){// 100代表全部状态
			params.put("status", status);
		}
		// The signature covers the map as built here, which includes status only when a filter is
		// set; sign itself is appended separately.
		String sign = AppContext.sign(params);
		String url = "http://www.cinema.example/app/appmember_orderList.action";
		Uri.Builder builder = Uri.parse(url).buildUpon();
		builder.appendQueryParameter("sign", sign);
		for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
			builder.appendQueryParameter((String) entry.getKey(),String.valueOf(entry.getValue()));
		}
		appContext.initRequestQueue();
		AppJsonRequest request = new AppJsonRequest(builder.toString(),
				new IndentResponseListener(this, params, tab), new IndentErrorListener(this, params, tab));
		RequestManager.getRequestQueue().add(request);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("新订单");
		this.setContentView(R.layout.indent);
		WindowManager wm = getWindow().getWindowManager();
		screenWidth = wm.getDefaultDisplay().getWidth();// 获取屏幕的宽度
		appContext = (AppContext) getApplication();
		type = this.getIntent().getIntExtra("type", 0);

		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在获取数据，请稍后...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		backButton = (ImageButton) findViewById(R.id.backBtn);
		titleView = (TextView) findViewById(R.id.title);
		headerLine = (ImageView) findViewById(R.id.headerLine);

		backButton.setImageResource(R.drawable.cancel);
		titleView.setText("兑换券");// 兑换券

		headerLine.setVisibility(View.GONE);
		backButton.setOnClickListener(CommonHelper.createBackClickListener(IndentActivity.this));

		tabFirstText = (TextView) this.findViewById(R.id.tabFirstText);
		tabSecondText = (TextView) this.findViewById(R.id.tabSecondText);
		tabThirdText = (TextView) this.findViewById(R.id.tabThirdText);

		tabFirst = (LinearLayout) this.findViewById(R.id.tabFirst);
		tabSecond = (LinearLayout) this.findViewById(R.id.tabSecond);
		tabThird = (LinearLayout) this.findViewById(R.id.tabThird);

		tabFirst.setOnClickListener(this.createClickListener());
		tabSecond.setOnClickListener(this.createClickListener());
		tabThird.setOnClickListener(this.createClickListener());

		adapter = new OrderListAdapter(this, orders, screenWidth);
		listView = (PullToRefreshListView) this.findViewById(R.id.orderListView);
		footerView = getLayoutInflater().inflate(R.layout.footermore, null);
		footerText = (TextView) footerView.findViewById(R.id.loadmoretext);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.loadmoreprogress);
		// The footer is added before setAdapter, which older ListView versions require for a
		// footer to be shown.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new IndentScrollListener(this));
		listView.setRefreshListener(new IndentReloadListener(this));

		// Mode 0 loads all statuses; any other mode highlights the first tab and filters by status
		// 0 before the first load. Both use tab code 2, so the first result replaces the list and
		// ends the refresh state.
		if(type == 0){
			loadOrders(pageNumber, 2);
		}else {
			tabFirstText.setTextColor(Color.WHITE);
			tabSecondText.setTextColor(Color.parseColor("#666666"));
			tabThirdText.setTextColor(Color.parseColor("#666666"));
			tabFirst.setBackgroundResource(R.drawable.tab_null_selected);
			tabSecond.setBackgroundResource(R.drawable.tab_null_normal);
			tabThird.setBackgroundResource(R.drawable.tab_null_normal);
			status = 0;
			pageNumber = 1;
			loadOrders(pageNumber, 2);
		}
	}
}
