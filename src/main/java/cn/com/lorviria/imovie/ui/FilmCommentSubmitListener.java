package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

final class FilmCommentSubmitListener implements View.OnClickListener {

	FilmCommentSubmitListener(FilmCommentDetailActivity paramFilmCommentDetail) {
		this.activity = paramFilmCommentDetail;
	}

	final FilmCommentDetailActivity activity;

	@Override
	public final void onClick(View paramView) {
		String str = activity.commentInput.getText().toString();
		// Blank input shows a message and stops here, so nothing reaches the next screen.
		if (ValueUtils.isBlank(str)) {
			CommonHelper.showMessage(paramView.getContext(), "评论内容不能为空");
			return;
		}

		// No request is sent here. The text, type 1 and the comment id are handed to
		// CommentDialogActivity, which takes it from there.
		Intent localIntent = new Intent(activity, CommentDialogActivity.class);
		localIntent.putExtra("type", 1);
		localIntent.putExtra("comment", str);
		localIntent.putExtra("id", activity.filmComment.getDuration());
		activity.startActivity(localIntent);
	}
}
