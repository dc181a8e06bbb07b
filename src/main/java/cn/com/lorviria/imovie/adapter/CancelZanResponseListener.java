/*
 * Handles the server reply to a cancel-like request for one comment. On success it resets the like
 * icon and lowers the count, both on screen and in the comment's year field. It then clears the
 * comment's available flag and deletes the local record keyed by the comment's duration and the
 * user id. Every outcome shows a message, and the adapter's progress dialog is dismissed last.
 */
package cn.com.lorviria.imovie.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;

import org.json.JSONObject;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.MovieDetail;

final class CancelZanResponseListener implements Response.Listener {
  final SupportClickListener host;
  private final ImageView zanIcon;
  private final TextView countText;
  private final MovieDetail comment;
  private final int userId;

  CancelZanResponseListener(SupportClickListener host, ImageView zanIcon, TextView countText, MovieDetail comment, int userId) {
    this.host = host;
    this.zanIcon = zanIcon;
    this.countText = countText;
    this.comment = comment;
    this.userId = userId;
  }

  public final void onResponse(Object response) {
    JSONObject json = (JSONObject) response;

    try {
      String code = json.getString("code");
      // Both checks must pass. A reply without a "code" or "message" key makes getString throw,
      // which lands in the catch and shows the network-data message.
      if (json.getString("message").equals("success") && code.equals("200")) {
        CommonHelper.showMessage(host.adapter.context, "取消点赞成功");
        this.zanIcon.setImageResource(R.drawable.film_comment_zan_normal);
        // The shown text and the stored value are both computed from the year before it is
        // lowered. For example, year 5 shows "4" and then stores 4.
        this.countText.setText(String.valueOf(this.comment.getYear() - 1));
        this.comment.setYear(this.comment.getYear() - 1);
        this.comment.setAvailable(false);
        host.adapter.dbHelper.deleteRecords("zan=? and loginid=?", new String[]{String.valueOf(this.comment.getDuration()), String.valueOf(this.userId)});
        if (host.adapter.dbHelper != null) {
          host.adapter.dbHelper.close();
        }
      } else {
        CommonHelper.showMessage(host.adapter.context, "取消点赞失败，请稍后重试");
      }
    } catch (Exception e) {
      e.printStackTrace();
      CommonHelper.showMessage(host.adapter.context, "取消点赞失败，请检查网络数据");
    } finally {
      // In finally, so the dialog closes after success, a rejected reply or an exception.
      host.adapter.progressDialog.dismiss();
    }
  }
}
