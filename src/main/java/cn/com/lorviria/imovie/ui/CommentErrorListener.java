/*
 * On any network error for a comment request, shows a connection-failure message and dismisses the
 * progress dialog; the VolleyError itself is not inspected.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import cn.com.lorviria.imovie.common.CommonHelper;

final class CommentErrorListener implements ErrorListener {

  CommentErrorListener(CinemaCommentActivity activity) {
    this.commentActivity = activity;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    CommonHelper.showMessage(this.commentActivity, "网络连接失败，请检查网络设置");
    this.commentActivity.progressDialog.dismiss();
  }
  final CinemaCommentActivity commentActivity;
}
