/*
 * Click handler for the auction detail screen that only writes a fixed line to standard output.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

final class AuctionHelpClickListener 
  implements View.OnClickListener
{
  final AuctionDetailActivity activity;

  AuctionHelpClickListener(AuctionDetailActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
	  System.out.println("QAAAAAAAAAAAAAAAAA");
  }
}
