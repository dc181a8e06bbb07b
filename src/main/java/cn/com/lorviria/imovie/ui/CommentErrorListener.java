package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class CommentErrorListener implements ErrorListener {

  CommentErrorListener(CinemaCommentActivity activity) {
    this.commentActivity = activity;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
      
  }
  final CinemaCommentActivity commentActivity;
}
