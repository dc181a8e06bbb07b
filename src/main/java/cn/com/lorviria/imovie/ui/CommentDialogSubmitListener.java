/*
 * Submit button handler of CommentDialogActivity: it blocks submission until a score is chosen,
 * then calls submitComment with the activity's filmId, comment, score and type, and adds the
 * member id and nickname only for a logged-in user.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.view.View.OnClickListener;

import cn.com.lorviria.imovie.common.CommonHelper;

//定义评论点击事件监听器
 final class CommentDialogSubmitListener implements OnClickListener{
	final CommentDialogActivity activity;
	CommentDialogSubmitListener(CommentDialogActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		// 检查是否已评分
		if (activity.score  == 0) {
			CommonHelper.showMessage(activity, "请输入评分");
		}  else {
				// 发表评论
			if (activity.appContext.getUserId() == 0) {
				activity.submitComment(activity.filmId, activity.comment, activity.score, 0, null, activity.type);
			} else {
				int memberId = activity.appContext.getUserId();
				String nickname = activity.appContext.getUserInfo().getPetName();
				activity.appContext.getUserInfo().getMobile();
				activity.submitComment(activity.filmId, activity.comment, activity.score, memberId, nickname, activity.type);
			}
		}
	}

}
