package cn.com.lorviria.imovie.ui;

import android.widget.SlidingDrawer;

final class DrawerCloseListener 
  implements SlidingDrawer.OnDrawerCloseListener
{
  final AuctionDetailActivity activity;

  DrawerCloseListener(AuctionDetailActivity activity) {
    this.activity = activity;
  }

  public final void onDrawerClosed() {
    this.activity.posterView.setImageResource(2130837554);
  }
}
