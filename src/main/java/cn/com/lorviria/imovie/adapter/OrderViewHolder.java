/*
 * Caches one order row's views; priceText shows the order time, and ticketList hosts a nested
 * e-ticket adapter.
 */
package cn.com.lorviria.imovie.adapter;

import android.widget.Button;
import android.widget.TextView;

import cn.com.lorviria.imovie.ui.MyListView;

final class OrderViewHolder {
  public TextView orderNoText;
  public TextView priceText;
  public TextView discountText;
  public Button payButton;
  public MyListView ticketList;
}
