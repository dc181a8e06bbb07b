package cn.com.lorviria.imovie.ui;

import android.widget.SlidingDrawer;

final class DrawerOpenListener 
  implements SlidingDrawer.OnDrawerOpenListener
{
  final AuctionDetailActivity activity;

  DrawerOpenListener(AuctionDetailActivity activity) {
    this.activity = activity;
  }

  public final void onDrawerOpened() {
    this.activity.posterView.setImageResource(2130837759);
  }
}
