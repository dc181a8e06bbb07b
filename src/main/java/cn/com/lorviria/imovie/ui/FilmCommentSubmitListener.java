/*
 * On click, checks that the comment text isn't blank and then opens CommentDialogActivity to send
 * it, passing type 1, the text and the comment's getDuration value as its id.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

final class FilmCommentSubmitListener implements View.OnClickListener {

	FilmCommentSubmitListener(FilmCommentDetailActivity activity) {
		this.activity = activity;
	}

	final FilmCommentDetailActivity activity;

	@Override
	public final void onClick(View v) {
		String commentText = activity.commentInput.getText().toString();
		// Blank text only shows a message and opens nothing.
		if (ValueUtils.isBlank(commentText)) {
			CommonHelper.showMessage(v.getContext(), "评论内容不能为空");
			return;
		}

		Intent intent = new Intent(activity, CommentDialogActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("comment", commentText);
		intent.putExtra("id", activity.filmComment.getDuration());
		activity.startActivity(intent);
	}
}
