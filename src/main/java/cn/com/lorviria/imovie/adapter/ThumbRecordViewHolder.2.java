package cn.com.lorviria.imovie.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views of one item_cinema_info_layout row for CinemaListAdapter.
 */
final class ThumbRecordViewHolder {
  public ImageView icon;
  public TextView primary;
  public TextView secondary;
  public TextView status;
  public TextView tertiary;
}
