/*
 * Opens the e-ticket detail for an order by calling CommonHelper.openEticketDetail with null, the
 * order id and 2. TicketOrderAdapter attaches this listener to each row's layout.
 */
package cn.com.lorviria.imovie.adapter;

import android.view.View;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.OrderItem;

final class OrderDetailClickListener implements View.OnClickListener {
  final TicketOrderAdapter host;
  private final OrderItem order;

  OrderDetailClickListener(TicketOrderAdapter host, OrderItem order) {
    this.host = host;
    this.order = order;
  }

  public final void onClick(View view) {
    CommonHelper.openEticketDetail(this.host.context, null, this.order.getOrderId(), 2);
  }
}
