/*
 * Checks the e-ticket order form when submit is tapped, then asks EticketInfoActivity to create
 * the order. It needs a logged-in user and a non-blank mobile number that passes
 * ValueUtils.isPhoneNumber. Each ticket code must be empty or at least 10 characters long. The
 * first bad field shows a message and stops the submission. kind and memo are fixed at
 * construction and passed to createOrder unchanged.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.view.View.OnClickListener;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

import com.tencent.android.tpush.XGPushConfig;

/**
 * 提交事件监听器
 */
final class EticketSubmitListener implements OnClickListener {
    final EticketInfoActivity activity;
    private final String kind;
    private final String memo;

    EticketSubmitListener(EticketInfoActivity ticketInfoActivity, String kind, String memo) {
        activity = ticketInfoActivity;
        this.kind = kind;
        this.memo = memo;
    }

    @Override
    public final void onClick(View v) {
        activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        if (activity.appContext.isUserLoggedIn()) {
            String mobile = activity.phoneEdit.getText().toString();
            if (ValueUtils.isBlank(mobile)) {
                CommonHelper.showMessage(activity, "手机号码不能为空，请重新输入");
            } else {
                if (ValueUtils.isPhoneNumber(mobile)) {
                    StringBuilder numbers = new StringBuilder();
                    int j = 0;
                    for (int i = 0; i < activity.inputs.length; i++) {
                        // A non-empty code shorter than 10 characters aborts the whole submit and
                        // clears only that input. Codes longer than 10 pass this check but are not
                        // joined below.
                        if (activity.inputs[i].getText().toString().length() > 0
                                && activity.inputs[i].getText().toString().length() < 10) {
                            CommonHelper.showMessage(activity, "兑换券码格式错误，请重新输入");
                            activity.inputs[i].setText("");
                            return;
                        }
                        if (activity.inputs[i].getText().toString().length() == 10) {
                            // j only records whether a code has been appended yet, so commas fall
                            // between codes. For example, inputs "", "A123456789" and "B123456789"
                            // give "A123456789,B123456789".
                            if (j == 0) {
                                numbers.append(activity.inputs[i].getText().toString());
                                j++;
                            } else {
                                numbers.append("," + activity.inputs[i].getText().toString());
                            }
                        }
                    }
                    int tag;
                    // tag is 1 when the activity holds a ticket and 2 otherwise. createOrder
                    // receives it along with the push token from XGPushConfig and the user id as a
                    // string.
                    if (activity.ticket != null) {
                        tag = 1;
                    } else {
                        tag = 2;
                    }
                    activity.createOrder(activity.ticketId, String.valueOf(activity.quantity), numbers.toString(), mobile, tag, XGPushConfig.getToken(activity), String.valueOf(activity.appContext
                            .getUserId()), activity.activityId, kind, memo);
                } else {
                    CommonHelper.showMessage(activity, "手机号码格式错误，请重新输入");
                    activity.phoneEdit.setText("");
                }
            }
        } else {
            CommonHelper.startLoginActivity(activity);
        }
    }
}
