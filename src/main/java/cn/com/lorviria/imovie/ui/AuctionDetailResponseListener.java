/*
 * Applies an auction detail response to the detail screen. It reads the bid counts, the deposit
 * status and the current bid into the activity's fields, then reveals the bid views and fills
 * their text. A parse error shows a failure message, and the progress dialog is dismissed on every
 * path.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

import cn.com.lorviria.imovie.common.CommonHelper;

final class AuctionDetailResponseListener implements Listener {

	final AuctionDetailActivity activity;

	AuctionDetailResponseListener(AuctionDetailActivity auctionDetailActivity) {
		activity = auctionDetailActivity;
	}

	public final void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		try {
			// This is read before the status check, so a response without a data object always
			// lands in the catch block.
			JSONObject data = json.getJSONObject("data");
			String code = json.getString("code");
			String message = json.getString("message");
			// The error message is shown only when the message differs from success and the code
			// also differs from 200. A response matching either one is treated as data.
			if ((!message.equals("success")) && (!code.equals("200"))) {
				CommonHelper.showMessage(activity, "数据获取失败，" + message);
			} else {
				JSONObject auction = data.getJSONObject("activity");
				activity.bidCount = auction.getInt("highestPriceCount");
				activity.bidRecordCount = auction.getInt("bidCount");
				activity.depositPaid = auction.getInt("isPaidDeposit");
				activity.currentBid = auction.getDouble("currentBid");
				activity.remainingView.setVisibility(View.VISIBLE);
				activity.bidCountView.setVisibility(View.VISIBLE);
				activity.bidPanel.setVisibility(View.VISIBLE);
				activity.bidInfoView.setVisibility(View.VISIBLE);
				activity.remainingView.setText("{" + activity.bidCount + "次出价}");
				activity.extraView.setText("出价记录（" + activity.bidRecordCount + "）");
				activity.bidInfoView.setText("￥" + String.valueOf(activity.currentBid));
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonHelper.showMessage(activity, "获取数据失败");
		} finally {
			activity.progressDialog.dismiss();
		}
	}
}
