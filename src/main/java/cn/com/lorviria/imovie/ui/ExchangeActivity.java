/*
 * Shows the paged list of exchangeable gifts in a pull-to-refresh list, with a footer that reports
 * loading state. loadPage sends a signed request for one page and hands the request map and a mode
 * number to the response and error listeners. handleGiftList then merges the page into gifts
 * according to that mode, advances pageNumber, sets the footer text and list tag, finishes any
 * refresh and dismisses the dialog. The scroll and reload listeners receive the activity, and
 * resetPage returns paging to page 1.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.adapter.ExchangeAdapter;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.model.Gift;
import cn.com.lorviria.imovie.model.GiftPage;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeActivity extends Activity {
	AppContext appContext;
	/**
	 * Raw list given to ExchangeAdapter at construction; handleGiftList changes this same list in
	 * place with clear and add and then notifies the adapter.
	 */
	List gifts = new ArrayList();

	ExchangeAdapter giftAdapter;

	PullToRefreshListView listView;

	/**
	 * Next page to request; it starts at 1 and rises by one after each page handleGiftList
	 * processes.
	 */
	int pageNumber = 1;

	View footerView;

	TextView footerText;

	ProgressDialog progressDialog;

	ProgressBar footerProgress;

	private ImageButton backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_exchange);

		appContext = (AppContext) getApplication();

		progressDialog = new ProgressDialog(ExchangeActivity.this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在加载数据……");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		backButton = (ImageButton) findViewById(R.id.exchange_back_button);
		backButton.setOnClickListener(CommonHelper.createBackClickListener(this));

		giftAdapter = new ExchangeAdapter(ExchangeActivity.this, gifts);

		listView = (PullToRefreshListView) findViewById(R.id.gift_list_view);
		footerView = getLayoutInflater().inflate(R.layout.listview_footview_layout, null);

		footerText = (TextView) footerView.findViewById(R.id.footview_text);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.footview_progressBar);
		listView.addFooterView(footerView);
		listView.setAdapter(giftAdapter);
		listView.setOnScrollListener(new ExchangeScrollListener(this));
		listView.setRefreshListener(new ExchangeReloadListener(this));

		// The first load uses mode 2, the same mode as a pull refresh, so the initial page
		// replaces the list and ends with the refresh-complete call.
		loadPage(pageNumber, 2);

	}

	/**
	 * Only a count of 0 or more is merged as data. A count of -1 marks a failed load; any other
	 * negative count reaches only the empty check and the cleanup below.
	 */
	static void handleGiftList(ExchangeActivity activity, int count, Object data, int action, int pageCount) {
		if (count >= 0) {
			switch (action) {
			case 1:
			case 2:
			// Modes 1, 2 and 4 replace the whole list with the new page.
			case 4: {
				GiftPage giftList = (GiftPage) data;
				activity.pageNumber++;
				if (action == 2 && activity.gifts.size() > 0) {
					for (Gift newGift : (List<Gift>) giftList.getGifts()) {
						for (Gift oldGift : (List<Gift>) activity.gifts) {
							if (newGift.getId() != oldGift.getId()) {
								continue;
							}
							break;
						}
					}
				}
				activity.gifts.clear();
				activity.gifts.addAll(giftList.getGifts());
				break;
			}
			case 3: {
				GiftPage giftList = (GiftPage) data;
				activity.pageNumber++;
				// Mode 3 appends and skips gifts whose id is already listed. Example: with ids 1
				// and 2 present, a page holding 2 and 3 adds only 3. An empty list takes the page
				// as is.
				if (activity.gifts.size() > 0) {
					// append only gifts that are not in the list yet
					for (Gift newGift : (List<Gift>) giftList.getGifts()) {
						boolean exists = false;
						for (Gift oldGift : (List<Gift>) activity.gifts) {
							if (newGift.getId() == oldGift.getId()) {
								exists = true;
								break;
							}
						}
						if (!exists) {
							activity.gifts.add(newGift);
						}
					}
					break;
				}
				activity.gifts.addAll(giftList.getGifts());
				break;
			}
			default:
				break;
			}

			// After the increment, pageNumber - 1 is the page just loaded. Example: page 1 of 3
			// with count 8 leaves pageNumber at 2; since 1 differs from 3, this sets tag 1 and the
			// load-more footer. Page 3 of 3 matches, which sets tag 3 and the load-full footer, as
			// does any count below 8.
			if (count >= 8 && pageCount != activity.pageNumber - 1) {
				if (count == 8) {
					activity.listView.setTag(1);
					activity.giftAdapter.notifyDataSetChanged();
					activity.footerText.setText(R.string.load_more);
				}
			} else {
				activity.listView.setTag(3);
				activity.giftAdapter.notifyDataSetChanged();
				activity.footerText.setText(R.string.load_full);
			}
		} else if (count == -1) {
			activity.listView.setTag(1);
			activity.footerText.setText(R.string.load_error);
			CommonHelper.showToast(activity, R.string.load_error);
		}

		// An empty adapter overrides the footer set above with tag 4 and the empty text, even
		// after an error.
		if (activity.giftAdapter.getCount() == 0) {
			activity.listView.setTag(4);
			activity.footerText.setText(R.string.load_empty);
		}

		activity.footerProgress.setVisibility(View.GONE);

		// Mode 2 finishes the refresh with an updated-at timestamp and mode 4 without one; both
		// scroll back to the top.
		if (action == 2) {
			activity.listView.onRefreshComplete(activity.getString(R.string.refresh_updated_at)
					+ new Date().toLocaleString());
			activity.listView.setSelection(0);
		} else if (action == 4) {
			activity.listView.onRefreshComplete();
			activity.listView.setSelection(0);
		}

		// The dialog shown in onCreate is dismissed at the end of every call, whatever the count.
		activity.progressDialog.dismiss();
	}

	static void resetPage(ExchangeActivity activity) {
		activity.pageNumber = 1;
	}

	/**
	 * The params map is handed to both listeners along with mode, so the reply handlers see the
	 * page number that was requested.
	 */
	public final void loadPage(int number, int mode) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("clientID", 7002);
		params.put("pageNumber", number);
		String sign = AppContext.sign(params);

		Uri.Builder builder = Uri.parse("http://www.filmtickets.example/app/appmember_giftList.action").buildUpon();
		builder.appendQueryParameter("sign", sign);
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
		}

		appContext.initRequestQueue();

		AppJsonRequest request = new AppJsonRequest(builder.toString(), new ExchangeListResponseListener(this,
				params, mode), new ExchangeListErrorListener(this, params, mode));
		RequestManager.getRequestQueue().add(request);

	}

}
