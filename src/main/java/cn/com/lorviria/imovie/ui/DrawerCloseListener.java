/*
 * When the auction detail screen's sliding drawer closes, this swaps the poster image back to its
 * closed-state drawable, pairing with DrawerOpenListener.
 */
package cn.com.lorviria.imovie.ui;

import android.widget.SlidingDrawer;

import cn.com.lorviria.imovie.R;

final class DrawerCloseListener 
  implements SlidingDrawer.OnDrawerCloseListener
{
  final AuctionDetailActivity activity;

  DrawerCloseListener(AuctionDetailActivity activity) {
    this.activity = activity;
  }

  public final void onDrawerClosed() {
    this.activity.posterView.setImageResource(R.drawable.dianjizhankai);
  }
}
