/*
 * Handles the reply to order creation on the e-ticket page. A "success" message either opens the
 * order list directly or opens the payment page with the order id, current total, kind and memo.
 * Any other message is shown to the user. The progress dialog is dismissed in every case.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;

import cn.com.lorviria.imovie.model.OrderResult;
import cn.com.lorviria.imovie.common.CommonHelper;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 订单响应监听器
 */

final class OrderResponseListener implements Response.Listener<JSONObject> {
    final EticketInfoActivity activity;
    private final String kind;
    private final String memo;
    OrderResponseListener(EticketInfoActivity etInfoActivity, String kind, String memo) {
        activity = etInfoActivity;
        this.kind = kind;
        this.memo = memo;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            OrderResult orderResult = OrderResult.parse(response);
            if (orderResult.getMessage().equals("success")) {
                // The stored "user.buyingNum" counter is raised by one only when the activity has
                // no ticket, so "4" becomes "5". A missing or non-numeric stored value makes
                // parseInt throw into the catch below.
                if (activity.ticket == null) {
                    activity.appContext.saveValue("user.buyingNum",
                            String.valueOf(Integer.parseInt(activity.appContext.getValue("user.buyingNum")) + 1));
                }
                // When points are checked and have brought the total to 0, and it is still 0, the
                // order list opens directly. Otherwise the payment page receives the order id and
                // the current total.
                if (activity.pointsCheckBox.isChecked() && activity.pointsApplied && activity.totalPrice <= 0) {
                    Intent intent = new Intent(activity, IndentActivity.class);
                    intent.putExtra("type", 0);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, PaymentWayActivity.class);
                    intent.putExtra("orderId", orderResult.getOrderId());
                    // The total is sent as its Double string, so 25.0 arrives as "25.0".
                    intent.putExtra("price", activity.totalPrice.toString());
                    intent.putExtra("kind", kind);
                    intent.putExtra("memo", memo);
                    intent.putExtra("type", "兑换券");
                    activity.startActivity(intent);
                }
            } else {
                CommonHelper.showMessage(activity, "订单生成失败，" + orderResult.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonHelper.showMessage(activity, "订单生成失败，请检查网络数据");
        } finally {
            activity.progressDialog.dismiss();
        }
    }
}
