/*
 * Caches the three text views of a help list row for HelpRuleAdapter.
 */
package cn.com.lorviria.imovie.adapter;

import android.widget.TextView;

final class HelpItemViewHolder {
  public TextView titleView;
  public TextView descView;
  public TextView actionView;
}
