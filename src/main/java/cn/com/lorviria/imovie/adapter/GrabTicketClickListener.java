/*
 * Opens PaymentWayActivity for an order in the ticket-grab list. It passes the order id as a
 * string, the pay amount, the kind and the memo.
 */
package cn.com.lorviria.imovie.adapter;

import android.content.Intent;
import android.view.View;

import cn.com.lorviria.imovie.model.OrderItem;
import cn.com.lorviria.imovie.ui.PaymentWayActivity;

final class GrabTicketClickListener implements View.OnClickListener {
  final TicketOrderAdapter host;
  private final OrderItem order;

  GrabTicketClickListener(TicketOrderAdapter host, OrderItem order) {
    this.host = host;
    this.order = order;
  }

  public final void onClick(View view) {
    Intent intent = new Intent(this.host.context, PaymentWayActivity.class);
    intent.putExtra("orderId", String.valueOf(this.order.getOrderId()));
    intent.putExtra("price", this.order.getPayAmount());
    intent.putExtra("kind", this.order.getKind());
    intent.putExtra("memo", this.order.getMemo());
    // Here "type" is always the fixed literal, whereas PayClickListener passes the order's kind
    // under the same key.
    intent.putExtra("type", "抢票");
    this.host.context.startActivity(intent);
  }
}
