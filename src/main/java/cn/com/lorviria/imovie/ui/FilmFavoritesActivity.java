/*
 * Lists the followed films of the current member in a pull-to-refresh list and fetches them page
 * by page with a signed request. loadAttentionPage sends a pageNumber and passes the action code,
 * along with this activity, to the response and error listeners. onAttentionsLoaded merges each
 * page into the shared attentions list and advances pageIndex on handled successes. It also
 * records the load state as an integer tag on the list view, next to the footer text. onResume
 * reloads from page 1 when the application's followFlag is set.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.adapter.FilmListAdapter;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.FavoriteItem;
import cn.com.lorviria.imovie.model.FavoritePage2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilmFavoritesActivity extends Activity {
	private ImageButton backButton;
	private TextView titleText;
	private ImageView menuIcon;
	PullToRefreshListView refreshListView;
	FilmListAdapter attentionAdapter;
	List attentions = new ArrayList();
	View footerView;
	int pageIndex = 1;
	TextView footerText;
	ProgressBar footerProgress;
	AppContext appContext;

	/**
	 * A count of 0 or more means success and -1 means failure. Any other negative value skips
	 * straight to the empty check and the footer cleanup. Actions 1, 2 and 4 replace the list with
	 * the page; action 3 appends to it.
	 */
	void onAttentionsLoaded(int count, Object data, int action, int pageNumber) {
		if (count >= 0) {
			switch (action) {
			case 1:
			case 2:
			case 4: {
				FavoritePage2 page = (FavoritePage2) data;
				pageIndex++;
				if (action == 2 && attentions.size() > 0) {
					for (FavoriteItem newItem : (List<FavoriteItem>) page.getFavorites()) {
						for (FavoriteItem oldItem : (List<FavoriteItem>) attentions) {
							if (newItem.getId() == oldItem.getId()) {
								break;
							}
						}
					}
				}
				// The list is replaced in place, so the list object given to the adapter in
				// onCreate stays the same.
				attentions.clear();
				attentions.addAll(page.getFavorites());
				break;
			}
			case 3: {
				FavoritePage2 page = (FavoritePage2) data;
				pageIndex++;
				// Items are matched by getId. With an empty list, the whole page is appended
				// without checks.
				if (attentions.size() > 0) {
					// 只追加列表中尚不存在的条目
					for (FavoriteItem newItem : (List<FavoriteItem>) page.getFavorites()) {
						boolean exists = false;
						for (FavoriteItem oldItem : (List<FavoriteItem>) attentions) {
							if (newItem.getId() == oldItem.getId()) {
								exists = true;
								break;
							}
						}
						if (!exists) {
							attentions.add(newItem);
						}
					}
					break;
				}
				attentions.addAll(page.getFavorites());
				break;
			}
			default:
				break;
			}
			// pageIndex was already incremented above. In the usual call, pageNumber equals the
			// old pageIndex: page 1 with pageIndex 1 gives pageIndex 2, so pageNumber != pageIndex
			// - 1 is false and the list is marked full with tag 3. Only a count of exactly 8 on a
			// differing page sets tag 1 and the load-more footer; a larger count there leaves the
			// tag and footer unchanged.
			if (count >= 8 && pageNumber != pageIndex - 1) {
				if (count == 8) {
					refreshListView.setTag(1);
					attentionAdapter.notifyDataSetChanged();
					footerText.setText(R.string.load_more);
				}
			} else {
				refreshListView.setTag(3);
				attentionAdapter.notifyDataSetChanged();
				footerText.setText(R.string.load_full);
			}
		} else if (count == -1) {
			refreshListView.setTag(1);
			footerText.setText(R.string.load_error);
			CommonHelper.showToast(this, R.string.load_error);
		}
		// An empty adapter overrides any earlier state with tag 4 and the empty text, including
		// after an error.
		if (attentionAdapter.getCount() == 0) {
			refreshListView.setTag(4);
			footerText.setText(R.string.load_empty);
		}
		footerProgress.setVisibility(View.GONE);
		// Action 2 completes the pull-to-refresh with a timestamped label and action 4 without
		// one; both scroll back to the top.
		if (action == 2) {
			refreshListView.onRefreshComplete(getString(R.string.pull_to_refresh_update)
					+ new Date().toLocaleString());
			refreshListView.setSelection(0);
		} else if (action == 4) {
			refreshListView.onRefreshComplete();
			refreshListView.setSelection(0);
		}
	}

	void resetPageIndex() {
		pageIndex = 1;
	}

	/**
	 * The signature covers clientID, memberId and pageNumber and is added as the first query
	 * parameter. params and action are passed to both listeners together with this activity.
	 */
	public final void loadAttentionPage(int pageNumber, int action) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("clientID", 7002);
		params.put("memberId", appContext.getUserId());
		params.put("pageNumber", pageNumber);
		String sign = AppContext.sign(params);
		Uri.Builder builder = Uri.parse(
				"http://www.cinema.example/app/appfilm_filmAttentionList.action")
				.buildUpon();
		builder.appendQueryParameter("sign", sign);
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			builder.appendQueryParameter(entry.getKey(),
					String.valueOf(entry.getValue()));
		}
		appContext.initRequestQueue();
		AppJsonRequest request = new AppJsonRequest(builder.toString(),
				new FilmFavoritesResponseListener(this, params, action),
				new FilmFavoritesErrorListener(this, params, action));
		RequestManager.getRequestQueue().add(request);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attention_activity);
		appContext = (AppContext) getApplication();
		backButton = (ImageButton) findViewById(R.id.userbar_back);
		titleText = (TextView) findViewById(R.id.userbar_title);
		menuIcon = ((ImageView) findViewById(R.id.userbar_menu_icon));
		backButton.setImageResource(R.drawable.title_back);
		titleText.setText("关注电影");
		menuIcon.setVisibility(View.GONE);
		backButton.setOnClickListener(CommonHelper
				.createBackClickListener(FilmFavoritesActivity.this));
		attentionAdapter = new FilmListAdapter(this, attentions, appContext);
		footerView = getLayoutInflater().inflate(R.layout.list_footer, null);
		footerText = ((TextView) footerView.findViewById(R.id.list_foot_text));
		footerProgress = ((ProgressBar) footerView
				.findViewById(R.id.list_foot_progress));
		refreshListView = ((PullToRefreshListView) findViewById(R.id.film_attention_list_view));
		refreshListView.addFooterView(footerView);
		refreshListView.setAdapter(attentionAdapter);
		refreshListView
				.setOnItemClickListener(new FilmFavoritesItemClickListener(this));
		refreshListView
				.setOnScrollListener(new FilmFavoritesScrollListener(this));
		refreshListView.setRefreshListener(new FilmFavoritesLoadCallback(this));
		// The first load asks for page 1 with action 2, which takes the replacing branch and the
		// timestamped refresh completion.
		loadAttentionPage(pageIndex, 2);
	}

	@Override
	protected void onResume() {
		// Reloads from page 1 when an unfollow has set AppContext.followFlag, then clears it.
		if (appContext.followFlag) {
			resetPageIndex();
			loadAttentionPage(pageIndex, 2);
			appContext.followFlag = false;
		}
		super.onResume();
	}
}
