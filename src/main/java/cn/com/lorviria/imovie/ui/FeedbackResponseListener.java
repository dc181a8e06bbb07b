/*
 * Reports the result of a feedback submission. A reply with message "success" and code "200"
 * confirms it and clears the text box. Any other reply shows the server's message, and a missing
 * field or other exception shows a generic failure. The progress dialog is dismissed in every
 * case.
 */
package cn.com.lorviria.imovie.ui;

import cn.com.lorviria.imovie.common.CommonHelper;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 反馈响应监听器
 */
final class FeedbackResponseListener implements Response.Listener<JSONObject> {
    final FeedbackActivity activity;

    FeedbackResponseListener(FeedbackActivity fbActivity) {
        activity = fbActivity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        String code = null;
        String message = null;
        try {
            code = response.getString("code");
            message = response.getString("message");
            if (message.equals("success") && code.equals("200")) {
                CommonHelper.showMessage(activity, "提交成功");
                activity.contentEdit.setText("");
            } else {
                CommonHelper.showMessage(activity, "提交失败，" + message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonHelper.showMessage(activity, "提交失败，请检查网络数据");
        } finally {
            activity.progressDialog.dismiss();
        }
    }
}
