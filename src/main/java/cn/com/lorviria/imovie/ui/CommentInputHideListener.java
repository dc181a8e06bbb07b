/*
 * Click handler that closes the comment input: it switches the comment switcher back to its first
 * child, clears the input's focus, hides the input and hides the emoji grid.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class CommentInputHideListener implements OnClickListener {
	final FilmCommentActivity activity;

	CommentInputHideListener(FilmCommentActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void onClick(View v) {
		// 隐藏评论输入框
		activity.commentSwitcher.setDisplayedChild(0);
		activity.commentInput.clearFocus();
		activity.commentInput.setVisibility(View.GONE);
		activity.hideEmojiGrid();
	}
}
