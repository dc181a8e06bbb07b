/*
 * Forwards every scroll event to BuyingActivity's list view and loads the next page, with load
 * type 3, once the footer view is the last visible row. The list view's tag gates loading: a load
 * starts only while the tag is 1, and the tag is set to 2 before the load begins, so further
 * scroll-state changes start no second request until something resets it.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AbsListView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.ValueUtils;

final class BuyingScrollListener implements AbsListView.OnScrollListener {
  BuyingScrollListener(BuyingActivity activity) {
    this.buyingActivity = activity;
  }

  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    this.buyingActivity.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
  }

  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
    this.buyingActivity.listView.onScrollStateChanged(view, scrollState);
    if (!this.buyingActivity.records.isEmpty()) {
      boolean reachEnd = false;
      try {
     	 // Any exception here is ignored and leaves reachEnd false, so no load starts.
     	 reachEnd = view.getPositionForView(this.buyingActivity.footerView) == view.getLastVisiblePosition();
      } catch (Exception ignored) {
      }
     boolean tickFlag = ValueUtils.toInt(this.buyingActivity.listView.getTag()) == 1;
       if (reachEnd && tickFlag) {
        this.buyingActivity.listView.setTag(Integer.valueOf(2));
        this.buyingActivity.footerText.setText(R.string.in_load_more);
        this.buyingActivity.footerProgress.setVisibility(View.VISIBLE);
        this.buyingActivity.loadOrders(this.buyingActivity.pageNumber, 3);
      }
    }
  }

  private final BuyingActivity buyingActivity;
}
