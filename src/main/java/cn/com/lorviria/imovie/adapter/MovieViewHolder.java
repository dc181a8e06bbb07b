/*
 * Holds FilmListAdapter's row views, found once per inflated row and kept as its tag.
 */
package cn.com.lorviria.imovie.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MovieViewHolder {
  public ImageView poster;
  public TextView title;
  public TextView rating;
  public TextView showTime;
  public TextView extraText;
}
