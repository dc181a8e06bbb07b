/*
 * Handles the result message of an image upload on the detail screen. The progress dialog is
 * dismissed first in every case. A what of 1 with an object opens CinemaCommentActivity carrying
 * the cinema id, the first name part and the object's text as the image. A what of -1 shows the
 * failure text with the object's text appended. Any other code shows a network error.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.com.lorviria.imovie.common.CommonHelper;

final class CinemaDetailResultHandler extends Handler {

    final CinemaDetailActivity activity;

    CinemaDetailResultHandler(CinemaDetailActivity cinemaDetailActivity) {
        activity = cinemaDetailActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        activity.progressDialog.dismiss();
        if (message.what == 1 && message.obj != null) {
            String image = message.obj.toString();
            Intent intent = new Intent(activity, CinemaCommentActivity.class);
            intent.putExtra("cinemaId", activity.cinemaId);
            // nameParts must have at least one element here.
            intent.putExtra("cinemaName", activity.nameParts[0]);
            intent.putExtra("image", image);
            activity.startActivity(intent);
        } else if (message.what == -1) {
            String error = message.obj.toString();
            CommonHelper.showMessage(activity, "图片上传失败，" + error);
        } else {
            CommonHelper.showMessage(activity, "网络连接错误，请检查网络设置");
        }
    }
}
