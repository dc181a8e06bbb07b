/*
 * Handles the server reply to an exchange request from AddressActivity. Success requires the
 * message "success" and the code "200", both compared as strings. On success it shows a message,
 * stores the user's points minus the activity's point cost under user.point and finishes the
 * activity. Any other reply shows the server's message, and a parse failure shows a generic
 * failure.
 */
package cn.com.lorviria.imovie.ui;

import org.json.JSONObject;

import cn.com.lorviria.imovie.common.CommonHelper;

final class ExchangeResponseListener implements com.android.volley.Response.Listener {

    final AddressActivity activity;

    ExchangeResponseListener(AddressActivity addressactivity) {
        activity = addressactivity;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        try {
            String code = json.getString("code");
            String message = json.getString("message");
            if (message.equals("success") && code.equals("200")) {
                CommonHelper.showMessage(activity, "兑换成功");
                Double points = activity.appContext.getUserInfo().getPoint();
                // Example: 500.0 points and a cost of 120 store the string "380.0".
                activity.appContext.saveValue("user.point", String.valueOf(points.doubleValue() - activity.point));
                activity.finish();
            } else {
                CommonHelper.showMessage(activity, message);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            CommonHelper.showMessage(activity, "兑换失败，请检查网络数据");
        } finally {
            // The finally block dismisses the progress dialog on every path, including after
            // finish().
            activity.progressDialog.dismiss();
        }
    }
}
