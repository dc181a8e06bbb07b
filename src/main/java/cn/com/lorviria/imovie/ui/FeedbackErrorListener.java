/*
 * Failure callback for FeedbackActivity's submission. Unlike the other error listeners here, it
 * dismisses the progress dialog before showing its "submission failed" message, and it never reads
 * the VolleyError.
 */
package cn.com.lorviria.imovie.ui;

import cn.com.lorviria.imovie.common.CommonHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 反馈请求失败监听器
 */
final class FeedbackErrorListener implements Response.ErrorListener {
    final FeedbackActivity activity;

    FeedbackErrorListener(FeedbackActivity fbActivity) {
        activity = fbActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        CommonHelper.showMessage(activity, "提交失败，请检查网络数据");
    }
}
