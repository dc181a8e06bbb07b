/*
 * When the auction detail screen's sliding drawer opens, this swaps the poster image to its
 * open-state drawable, and DrawerCloseListener sets the other one back.
 */
package cn.com.lorviria.imovie.ui;

import android.widget.SlidingDrawer;

import cn.com.lorviria.imovie.R;

final class DrawerOpenListener 
  implements SlidingDrawer.OnDrawerOpenListener
{
  final AuctionDetailActivity activity;

  DrawerOpenListener(AuctionDetailActivity activity) {
    this.activity = activity;
  }

  public final void onDrawerOpened() {
    this.activity.posterView.setImageResource(R.drawable.yizhankai);
  }
}
