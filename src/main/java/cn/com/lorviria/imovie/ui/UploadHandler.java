/*
 * Handles the avatar upload result: what 1 with a non-null obj sends the image URL and current
 * user id to updateMemberImage; what -1 shows a failure message with obj's text; anything else
 * shows a generic message.
 */
package cn.com.lorviria.imovie.ui;

import android.os.Handler;
import android.os.Message;

import cn.com.lorviria.imovie.common.CommonHelper;

final class UploadHandler extends Handler {
	final MyAccountActivity activity;

	UploadHandler(MyAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// The upload dialog closes first, whatever the result.
		activity.progressDialog.dismiss();
		if (msg.what == 1 && msg.obj != null) {
			String imageUrl = msg.obj.toString();
			int userId = activity.appContext.getUserId();
			activity.updateMemberImage(userId, imageUrl);
		} else if (msg.what == -1) {
			String error = msg.obj.toString();
			CommonHelper.showMessage(activity, "图片上传失败，" + error);
		} else {
			CommonHelper.showMessage(activity, "");
		}
	}
}
