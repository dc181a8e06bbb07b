/*
 * Click handler that opens the comment input unless the comment label already reads "已评论". It
 * advances the switcher, shows and focuses the input, then asks the input method manager for the
 * soft keyboard.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class CommentInputShowListener implements OnClickListener {
	final FilmCommentActivity activity;

	CommentInputShowListener(FilmCommentActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.commentText.getText().toString().equals("已评论")) {
			// 显示评论输入框
			activity.commentSwitcher.showNext();
			activity.commentInput.setVisibility(View.VISIBLE);
			activity.commentInput.requestFocus();
			activity.commentInput.requestFocusFromTouch();
			activity.inputMethodManager.showSoftInput(activity.commentInput, 0);
		}
	}
}
