/*
 * Submits the feedback text on click. The content is trimmed first, and blank content only shows a
 * message. For a logged-in user, the user id and the trimmed content go to submitFeedback.
 * Otherwise LoginActivity is opened and the typed text stays in the box.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

/**
 * 反馈提交事件监听
 */
final class FeedbackSubmitListener implements OnClickListener {
    final FeedbackActivity activity;

    FeedbackSubmitListener(FeedbackActivity fbActivity) {
        activity = fbActivity;
    }

    @Override
    public final void onClick(View v) {
        String content = activity.contentEdit.getText().toString().trim();
        if (ValueUtils.isBlank(content)) {
            CommonHelper.showMessage(v.getContext(), "反馈内容不能为空");
        } else {
            if (activity.appContext.isUserLoggedIn()) {
                activity.submitFeedback(activity.appContext.getUserId(), content);
            } else {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            }
        }
    }
}
