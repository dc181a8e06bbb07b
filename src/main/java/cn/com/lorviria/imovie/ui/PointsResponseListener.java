/*
 * Reads the user's point balance from the points query reply and decides how many points the order
 * will use. The balance is shown, and pointsUsed is set to 100 when at least 100 points are
 * available, or to 0 otherwise. If the points box is already checked, the total is corrected for
 * the new amount. Failures show a message, and the dialog is always dismissed.
 */
package cn.com.lorviria.imovie.ui;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

//查询积分兑换金额请求监听类
 final class PointsResponseListener implements Listener<JSONObject> {
	final EticketInfoActivity activity;
	PointsResponseListener(EticketInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			String code = response.getString("code");
			String message = response.getString("message");
			if (message.equals("success") && code.equals("200")) {
				JSONObject info = response.getJSONObject("data");
				Double pointBalance = info.getDouble("point");
				// intValue truncates, so a balance of 99.9 becomes 99 and no points are used.
				activity.userPoints = pointBalance.intValue();
				activity. availablePointsText.setText("(可用积分:"+ pointBalance.toString() + ")");
				// A checked box has already taken pointsUsed off the total: it is given back before
				// pointsUsed is set anew and taken off again below.
				if (activity.pointsCheckBox.isChecked()) {
					activity.totalPrice = activity.totalPrice + activity.pointsUsed / 100;
				}
				// The amount used is fixed at 100, so a balance of 250 still uses only 100.
				if (activity.userPoints >= 100) {
					activity.pointsText.setText("100");
					activity.pointsUsed = 100;
					activity.pointsDeduction.setText("-￥"+ activity.pointsUsed / 100 + ".00");
				} else {
					activity.pointsText.setText("0");
					activity.pointsUsed = 0;
				}
				if (activity.pointsCheckBox.isChecked()) {
					activity.totalPrice = activity.totalPrice- activity.pointsUsed / 100;
					activity.totalText.setText("￥"+ ValueUtils.toDecimalTwoDigits(activity.totalPrice.toString()));
				}
			} else {
				CommonHelper.showMessage(activity, message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonHelper.showMessage(activity, "相关数据获取失败，请检查网络数据");
		} finally {
			activity.progressDialog.dismiss();
		}
	}

}
