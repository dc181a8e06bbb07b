/*
 * Send button handler of FilmCommentActivity: it reads commentInput and, for non-blank text, opens
 * CommentDialogActivity with the text, filmId and type 0. The submit listener of that screen then
 * requires a score before posting.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

/**
 * Sends non-blank comment text on to CommentDialogActivity.
 */
final class CommentInputSubmitListener implements OnClickListener {
	final FilmCommentActivity activity;

	CommentInputSubmitListener(FilmCommentActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void onClick(View v) {
		// The untrimmed text is what is checked and passed on.
		String commentText = activity.commentInput.getText().toString();
		// Blank text only shows a message, and no screen opens.
		if (ValueUtils.isBlank(commentText)) {
			CommonHelper.showMessage(v.getContext(), "评论内容不能为空");
		} else {
			Intent intent = new Intent(activity, CommentDialogActivity.class);
			// Type 0 is passed with the comment and the film id. The input is left as is.
			intent.putExtra("type", 0);
			intent.putExtra("comment", commentText); // 评论内容
			intent.putExtra("filmId", activity.filmId); // 影片id
			activity.startActivity(intent);
		}
	}
}
