/*
 * Caches the views of one film comment row, including its avatar, like controls and reply and
 * share layouts, so a reused row needs no fresh findViewById lookups.
 */
package cn.com.lorviria.imovie.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lorviria.imovie.common.ShapeImageView;

final class FilmCommentViewHolder {
  public ShapeImageView avatar;
  public TextView nameText;
  public TextView timeText;
  public TextView contentText;
  public ImageView photoView;
  public TextView dateText;
  public ImageView likeIcon;
  public TextView likeCountText;
  public TextView replyText;
  public LinearLayout replyLayout;
  public LinearLayout likeLayout;
  public LinearLayout shareLayout;
  public TextView moreText;
}
