/*
 * Lowers the selected bid price by one step and shows it, formatted to two decimals, in the price
 * view.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.TextView;

import cn.com.lorviria.imovie.common.ValueUtils;

final class PriceDecreaseClickListener
  implements android.view.View.OnClickListener
{
  final AuctionDetailActivity activity;
  private final Double step;
  private final TextView priceView;

  PriceDecreaseClickListener(AuctionDetailActivity activity, Double priceStep, TextView bidPriceView) {
    this.activity = activity;
    this.step = priceStep;
    this.priceView = bidPriceView;
  }

  public final void onClick(View view) {
	activity.currentPrice = activity.currentPrice.doubleValue() - this.step;
    // 低于起始价加一个加价幅度时撤回本次减价
    if (activity.currentPrice < activity.activity.getUserScore() + step) {
      activity.currentPrice = activity.currentPrice + this.step;
    }
	priceView.setText(ValueUtils.toDecimalTwoDigits(activity.currentPrice.toString()).toString());
  }
}
