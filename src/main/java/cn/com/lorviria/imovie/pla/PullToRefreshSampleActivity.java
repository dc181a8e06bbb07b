/*
 * Shows a cinema's comments in a PullToRefreshListView and pages through them with signed requests
 * on the shared Volley queue. Both the pull gesture and the footer call loadComments, which stores
 * the request's params in a field. onResponse reads that field back to learn which page arrived,
 * so it always reflects the last request sent. Each answer either replaces the list for page 1 or
 * appends to it. showPageState then resets the footer text and the list tag that the scroll
 * handler checks before it loads more.
 */
package cn.com.lorviria.imovie.pla;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ImageLoader;
import cn.com.lorviria.imovie.common.ValueUtils;
import cn.com.lorviria.imovie.model.CinemaComment;
import cn.com.lorviria.imovie.model.CinemaCommentPage;
import cn.com.lorviria.imovie.ui.OnDoneCallback;
import cn.com.lorviria.imovie.ui.PullToRefreshListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 影院评论列表: the intent brings the first page ("commentList"), "cinemaName", "cinemaId" and
 * "lastPageNumber". Pulling down reloads page 1; scrolling to the footer loads the next page while
 * there is one. The list tag holds the paging state: 1 more, 2 loading, 3 full, 4 empty.
 */
public class PullToRefreshSampleActivity extends Activity implements OnDoneCallback,
		AbsListView.OnScrollListener, Response.Listener<JSONObject>, Response.ErrorListener {

	AppContext appContext;
	PullToRefreshListView listView;
	View footerView;
	TextView footerText;
	/**
	 * Raw list of CinemaComment shared by the adapter and the response handler; it starts with the
	 * page passed in the intent.
	 */
	List comments = new ArrayList();
	BaseAdapter adapter;
	ImageLoader imageLoader;
	int cinemaId;
	/**
	 * Last page loaded successfully; it starts at 1 because the intent carries the first page.
	 */
	int pageNumber = 1;
	/**
	 * Defaults to 1 when the intent lacks it, which makes the first page also the last.
	 */
	int lastPageNumber;
	/**
	 * Params of the most recent request; onResponse reads pageNumber from it and passes it on to
	 * getCinemaCommentList.
	 */
	HashMap<String, Object> params;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cinema_comments);
		appContext = (AppContext) getApplication();
		// The intent must carry commentList: without it page is null, and the addAll below throws.
		CinemaCommentPage page = (CinemaCommentPage) getIntent().getSerializableExtra("commentList");
		cinemaId = getIntent().getIntExtra("cinemaId", 0);
		lastPageNumber = getIntent().getIntExtra("lastPageNumber", 1);
		imageLoader = new ImageLoader(BitmapFactory.decodeResource(getResources(), R.drawable.ic_photo_loading));

		ImageButton backButton = (ImageButton) findViewById(R.id.bn_back);
		backButton.setImageResource(R.drawable.button_back_style);
		backButton.setOnClickListener(CommonHelper.createBackClickListener(this));
		((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("cinemaName"));

		footerView = getLayoutInflater().inflate(R.layout.include_footer, null);
		footerText = (TextView) footerView.findViewById(R.id.tv_loadmore);
		// The footer's progress bar stays hidden; only its text changes, between more, loading,
		// full, empty and error.
		footerView.findViewById(R.id.pb_loading).setVisibility(View.GONE);
		adapter = new CommentAdapter();
		listView = (PullToRefreshListView) findViewById(R.id.lv_comments);
		// The footer is added before setAdapter, which ListView requires for header and footer
		// views on older platform versions.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		listView.setRefreshListener(this);
		comments.addAll(page.getComments());
		// Sets the first tag and footer text from the intent's page before any scroll can read the
		// tag.
		showPageState();
	}

	final void loadComments(int page) {
		// A fresh map replaces the field that onResponse reads, so the newest request's pageNumber
		// decides how the next response is applied.
		params = new HashMap<String, Object>();
		params.put("clientID", 7002);
		params.put("cinemaId", cinemaId);
		params.put("kind", 1);
		params.put("pageNumber", page);
		// The signature covers the same four params that are then appended to the URL, so the sent
		// values must match the signed ones.
		String sign = AppContext.sign(params);
		Uri.Builder builder = Uri.parse(appContext.cinemaCommentListUrl).buildUpon();
		builder.appendQueryParameter("sign", sign);
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
		}
		appContext.initRequestQueue();
		RequestManager.getRequestQueue().add(new AppJsonRequest(builder.toString(), this, this));
	}

	private void showPageState() {
		adapter.notifyDataSetChanged();
		// An empty list shows the empty text even when more pages exist. Tags 3 and 4 stop further
		// loads, since the scroll handler acts only on 1.
		if (comments.isEmpty()) {
			listView.setTag(4);
			footerText.setText(R.string.load_empty);
		} else if (pageNumber < lastPageNumber) {
			listView.setTag(1);
			footerText.setText(R.string.load_more);
		} else {
			listView.setTag(3);
			footerText.setText(R.string.load_full);
		}
	}

	/** Pull to refresh: page 1 again. */
	@Override
	public void onDone() {
		loadComments(1);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Forwarded because setOnScrollListener sends the events here, and the pull-to-refresh
		// list still needs them.
		listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		listView.onScrollStateChanged(view, scrollState);
		// Loads the next page only when the footer is the last visible row and the tag is 1.
		// Setting 2 first keeps another scroll-state change from sending the same request again.
		if (view.getPositionForView(footerView) == view.getLastVisiblePosition()
				&& ValueUtils.toInt(listView.getTag()) == 1) {
			listView.setTag(2);
			footerText.setText(R.string.loading);
			loadComments(pageNumber + 1);
		}
	}

	/** A null response reads the cached page of the same request. */
	@Override
	public void onResponse(JSONObject response) {
		// Read before the try, so the refresh header is reset below even when parsing fails.
		int page = (Integer) params.get("pageNumber");
		try {
			CinemaCommentPage commentPage = appContext.getCinemaCommentList(response, params);
			// Page 1 replaces the list; later pages append, so page 3 after page 2 adds its
			// comments to the end.
			if (page == 1) {
				comments.clear();
			}
			comments.addAll(commentPage.getComments());
			// pageNumber moves only on success, so after a failed next page the retry asks for the
			// same page again.
			pageNumber = page;
			lastPageNumber = commentPage.getLastPageNumber();
			showPageState();
		} catch (Exception e) {
			e.printStackTrace();
			// Tag 1 lets the next scroll retry.
			listView.setTag(1);
			footerText.setText(R.string.load_error);
			CommonHelper.showToast(this, R.string.load_error);
		}
		// Only page-1 answers close the pull header, since footer loads never open it.
		if (page == 1) {
			listView.onRefreshComplete(getString(R.string.pull_to_refresh_update) + new Date().toLocaleString());
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		onResponse(null);
	}

	/** One row per comment: avatar, nickname, text and its photo (hidden when it has none). */
	final class CommentAdapter extends BaseAdapter {

		public int getCount() {
			return comments.size();
		}

		public Object getItem(int position) {
			return comments.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Rows are inflated once and then reused, so every view, including the photo's
				// visibility, is set on each call to clear the previous comment.
				convertView = getLayoutInflater().inflate(R.layout.cinema_comment_item, null);
			}
			CinemaComment comment = (CinemaComment) comments.get(position);
			ImageView avatarView = (ImageView) convertView.findViewById(R.id.comment_avatar);
			ImageView photoView = (ImageView) convertView.findViewById(R.id.comment_photo);
			((TextView) convertView.findViewById(R.id.comment_name)).setText(comment.getPetName());
			((TextView) convertView.findViewById(R.id.comment_text)).setText(comment.getComment());
			// A blank avatar gets the placeholder drawable instead of keeping a recycled row's old
			// picture.
			if (ValueUtils.isBlank(comment.getAvatar())) {
				avatarView.setImageResource(R.drawable.ic_noimage);
			} else {
				imageLoader.display(comment.getAvatar(), avatarView);
			}
			if (ValueUtils.isBlank(comment.getPhotos())) {
				photoView.setVisibility(View.GONE);
			} else {
				photoView.setVisibility(View.VISIBLE);
				imageLoader.display(comment.getPhotos(), photoView);
			}
			return convertView;
		}
	}
}
