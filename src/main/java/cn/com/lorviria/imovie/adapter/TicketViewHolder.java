/*
 * Caches a ticket-grab order row's views for TicketOrderAdapter; the pay button and the item
 * layout receive click listeners on every bind.
 */
package cn.com.lorviria.imovie.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class TicketViewHolder {
  public ImageView posterView;
  public TextView titleText;
  public TextView cinemaText;
  public TextView priceText;
  public TextView statusText;
  public TextView expiryText;
  public Button payButton;
  public RelativeLayout itemLayout;
}
