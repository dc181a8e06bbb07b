/*
 * Opens PaymentWayActivity for an unpaid order. It passes the id as a string and the total price
 * via toString, which throws if getTotalPrice returns null. The order's kind is passed under the
 * "kind", "memo" and "type" keys.
 */
package cn.com.lorviria.imovie.adapter;

import android.content.Intent;
import android.view.View;

import cn.com.lorviria.imovie.model.OrderItem;
import cn.com.lorviria.imovie.ui.PaymentWayActivity;

final class PayClickListener implements View.OnClickListener {
  final OrderListAdapter host;
  private final OrderItem order;

  PayClickListener(OrderListAdapter host, OrderItem order) {
    this.host = host;
    this.order = order;
  }

  public final void onClick(View view) {
    Intent intent = new Intent(this.host.context, PaymentWayActivity.class);
    intent.putExtra("orderId", String.valueOf(this.order.getOrderId()));
    intent.putExtra("price", this.order.getTotalPrice().toString());
    intent.putExtra("kind", this.order.getKind());
    intent.putExtra("memo", this.order.getKind());
    intent.putExtra("type", this.order.getKind());
    this.host.context.startActivity(intent);
  }
}
