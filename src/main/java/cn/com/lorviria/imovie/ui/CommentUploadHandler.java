/*
 * Applies the one result Message from ImageUploadThread to CinemaCommentActivity after dismissing
 * its progress dialog. A what of 1 with a file URL shows the saved bitmap in the static avatarView
 * and stores the URL as imageUrl, and -1 shows the server's error text. Every other case, such as
 * -2, 0, or 1 with no object, shows a network error.
 */
package cn.com.lorviria.imovie.ui;

import android.os.Handler;
import android.os.Message;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.FileUtils;

final class CommentUploadHandler extends Handler {

	CommentUploadHandler(CinemaCommentActivity activity) {
		this.commentActivity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		this.commentActivity.progressDialog.dismiss();
		if ((msg.what == 1) && (msg.obj != null)) {
			String fileUrl = msg.obj.toString();
			String imageName = FileUtils.getFileName(fileUrl);
			CinemaCommentActivity.avatarView.setImageBitmap(CommonHelper.loadBitmap(this.commentActivity, imageName));
			this.commentActivity.imageUrl = fileUrl;
		} else if (msg.what == -1) {
			String errorMessage = msg.obj.toString();
			CommonHelper.showMessage(this.commentActivity, "图片上传失败，" + errorMessage);
		} else {
			CommonHelper.showMessage(this.commentActivity, "网络连接错误，请检查网络设置");
		}
	}

	final CinemaCommentActivity commentActivity;
}
