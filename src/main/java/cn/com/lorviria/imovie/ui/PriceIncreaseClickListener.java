/*
 * Raises the selected bid price by one step and shows it to two decimals, undoing the step when
 * the new price would pass the ceiling.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.TextView;

import cn.com.lorviria.imovie.common.ValueUtils;

final class PriceIncreaseClickListener 
  implements android.view.View.OnClickListener
{
  final AuctionDetailActivity activity;
  private final Double step;
  private final TextView priceView;

  PriceIncreaseClickListener(AuctionDetailActivity activity, Double priceStep, TextView bidPriceView) {
    this.activity = activity;
	this.step = priceStep;
    this.priceView = bidPriceView;
  }

	public final void onClick(View view) {
		activity.currentPrice = activity.currentPrice + step;
		// 超过最高价时撤回本次加价
		if (activity.currentPrice.doubleValue() > activity.activity.getTomatoScore()) {
			activity.currentPrice = activity.currentPrice - step;
		}
		priceView.setText(ValueUtils.toDecimalTwoDigits(activity.currentPrice.toString()).toString());
	}
}
