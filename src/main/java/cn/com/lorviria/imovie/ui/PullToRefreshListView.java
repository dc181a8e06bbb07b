/*
 * Adds a pull-down refresh head above a ListView. The list listens to its own scroll to know when
 * row 0 is on top, and onTouchEvent tracks the drag from there, moving the head's top padding and
 * switching states through setState. Releasing past the head's height enters REFRESHING and calls
 * the OnDoneCallback. The list stays in that state until the owner calls onRefreshComplete.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;

/**
 * 下拉刷新列表：第0行是下拉提示头，下拉超过提示头高度后松开即刷新（调用OnDoneCallback.onDone）。
 * 页面自己设置OnScrollListener时，要把onScroll、onScrollStateChanged转给本列表。
 * tag记录分页状态：1还有更多、2加载中、3已全部加载、4没有数据。
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {
	/**
	 * setState changes both this field and the head's arrow, spinner, text and padding.
	 */
	private static final int DONE = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int RELEASE_TO_REFRESH = 2;
	private static final int REFRESHING = 3;
	// 手指移动距离与提示头露出距离之比
	private static final int RATIO = 3;

	private final LinearLayout headView;
	private final TextView tipsText;
	private final TextView lastUpdatedText;
	private final ImageView arrowImage;
	private final ProgressBar progressBar;
	private final int headHeight;
	private int state = DONE;
	/**
	 * True while a gesture that began at, or reached, the top of the list is being measured;
	 * cleared on up or cancel.
	 */
	private boolean recording;
	private int startY;
	/**
	 * 0 means the head row is at the top of the list.
	 */
	private int firstItemIndex;
	private OnDoneCallback refreshListener;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_head, null);
		tipsText = (TextView) headView.findViewById(R.id.head_tipsTextView);
		lastUpdatedText = (TextView) headView.findViewById(R.id.head_lastUpdatedTextView);
		arrowImage = (ImageView) headView.findViewById(R.id.head_arrowImageView);
		progressBar = (ProgressBar) headView.findViewById(R.id.head_progressBar);
		// The head is measured before it is attached so its natural height is known; the negative
		// top padding then hides exactly that height.
		headView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headHeight = headView.getMeasuredHeight();
		headView.setPadding(0, -headHeight, 0, 0);
		// Added as non-selectable with no data, so tapping the head does nothing.
		addHeaderView(headView, null, false);
		setOnScrollListener(this);
	}

	public void setRefreshListener(OnDoneCallback refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		firstItemIndex = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int y = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (firstItemIndex == 0) {
				recording = true;
				startY = y;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// A drag that started lower down starts measuring once the list reaches the top.
			if (!recording && firstItemIndex == 0) {
				recording = true;
				startY = y;
			}
			if (recording && state != REFRESHING) {
				// Example with headHeight 60: a 90 px pull gives 30, PULL_TO_REFRESH with padding
				// -30 (half the head shown); a 200 px pull gives 66, RELEASE_TO_REFRESH with
				// padding 6.
				int distance = (y - startY) / RATIO;
				if (distance > 0) {
					setState(distance >= headHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH);
					headView.setPadding(0, distance - headHeight, 0, 0);
					// Keeps the list at its first row while the head grows.
					setSelection(0);
				} else if (state != DONE) {
					setState(DONE);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Only a release past the threshold refreshes. After that, moves are ignored until
			// onRefreshComplete resets the state.
			if (state == RELEASE_TO_REFRESH) {
				setState(REFRESHING);
				if (refreshListener != null) {
					refreshListener.onDone();
				}
			} else if (state == PULL_TO_REFRESH) {
				setState(DONE);
			}
			recording = false;
			break;
		}
		// ListView always handles the event too, so normal scrolling goes on.
		return super.onTouchEvent(event);
	}

	/** 刷新完成，显示最近更新时间 */
	public void onRefreshComplete(String lastUpdated) {
		lastUpdatedText.setText(lastUpdated);
		onRefreshComplete();
	}

	/** 刷新完成，收起提示头 */
	public void onRefreshComplete() {
		setState(DONE);
	}

	private void setState(int newState) {
		state = newState;
		switch (state) {
		case PULL_TO_REFRESH:
			arrowImage.setVisibility(View.VISIBLE);
			arrowImage.setRotation(0);
			progressBar.setVisibility(View.GONE);
			tipsText.setText(R.string.pull_to_refresh_pull_label);
			break;
		case RELEASE_TO_REFRESH:
			arrowImage.setVisibility(View.VISIBLE);
			arrowImage.setRotation(180);
			progressBar.setVisibility(View.GONE);
			tipsText.setText(R.string.pull_to_refresh_release_label);
			break;
		case REFRESHING:
			arrowImage.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			tipsText.setText(R.string.pull_to_refresh_refreshing_label);
			// Zero padding keeps the whole head in view during the refresh.
			headView.setPadding(0, 0, 0, 0);
			break;
		default:
			arrowImage.setVisibility(View.VISIBLE);
			arrowImage.setRotation(0);
			progressBar.setVisibility(View.GONE);
			tipsText.setText(R.string.pull_to_refresh_pull_label);
			// DONE, or any other value, hides the head again.
			headView.setPadding(0, -headHeight, 0, 0);
			break;
		}
	}
}
