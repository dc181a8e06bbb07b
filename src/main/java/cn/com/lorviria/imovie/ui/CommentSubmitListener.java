/*
 * Checks that the trimmed comment text is not blank. If it has text, it goes to
 * CinemaCommentActivity.submitComment with the user id, the activity's cinema id and the current
 * image URL. A blank comment only shows a message.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

final class CommentSubmitListener implements View.OnClickListener {

	CommentSubmitListener(CinemaCommentActivity activity) {
		this.commentActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		String comment = this.commentActivity.commentEdit.getText().toString().trim();
		if (ValueUtils.isBlank(comment))
			CommonHelper.showMessage(view.getContext(), "评论内容不能为空");
		else
			this.commentActivity.submitComment(this.commentActivity.appContext.getUserId(), this.commentActivity.cinemaId, comment, this.commentActivity.imageUrl);
	}

	private final CinemaCommentActivity commentActivity;
}
