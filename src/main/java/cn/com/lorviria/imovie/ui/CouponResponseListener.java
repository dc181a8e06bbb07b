/*
 * Handles the reply to a coupon check on the e-ticket order page. A valid coupon shows its
 * discount and is subtracted from the activity's running total. A used, expired or rejected code
 * clears the coupon input instead. The listener writes straight into EticketInfoActivity's
 * totalPrice and totalText, and every path, including a parse failure, ends by dismissing the
 * activity's progress dialog.
 */
package cn.com.lorviria.imovie.ui;

import android.widget.EditText;
import android.widget.TextView;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 优惠券响应监听器
 */
final class CouponResponseListener implements Response.Listener<JSONObject> {

    final EticketInfoActivity activity;

    private final TextView priceText;

    private final EditText couponInput;

    CouponResponseListener(EticketInfoActivity eticketInfoActivity, TextView priceTextView,
            EditText couponEdit) {
        activity = eticketInfoActivity;
        priceText = priceTextView;
        couponInput = couponEdit;
    }

    @Override
    public final void onResponse(JSONObject response) {
        String code = null;
        String message = null;
        try {
            code = response.getString("code");
            message = response.getString("message");
            // Both checks must pass. getString throws when either key is absent, so a missing
            // field lands in the catch rather than in the error branch.
            if (message.equals("success") && code.equals("200")) {
                JSONObject data = response.getJSONObject("data");
                Double price = data.getDouble("price");
                String status = data.getString("status");
                // A status other than 1, 0 or 8 changes nothing on screen; only the dialog is
                // dismissed.
                if (status.equals("1")) {
                    priceText.setText("-￥" + price);
                    // Example: a total of 35.0 and a coupon price of 10.0 leave 25.0, which goes
                    // through toDecimalTwoDigits before it is shown.
                    activity.totalPrice -= price;
                    activity.totalText.setText("￥"
                            + ValueUtils.toDecimalTwoDigits(activity.totalPrice.toString()));
                } else if (status.equals("0")) {
                    CommonHelper.showMessage(activity, "优惠券已使用");
                    couponInput.setText("");
                } else if (status.equals("8")) {
                    CommonHelper.showMessage(activity, "优惠券已经过期");
                    couponInput.setText("");
                }
            } else {
                CommonHelper.showMessage(activity, "优惠码错误，" + message);
                couponInput.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonHelper.showMessage(activity, "验证失败，请检查网络数据");
        } finally {
            activity.progressDialog.dismiss();
        }
    }
}
