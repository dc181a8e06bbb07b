/*
 * Handles the server reply to a bid check on the auction detail screen. A reply with code "200"
 * and message "success" is read further, and the status of data.auctionBid decides the next step:
 * either BidDialogActivity opens with the auction's price, ids and the screen's bid count, or a
 * message is shown. Any other code shows the server's message, and a parse error also shows a
 * message. The activity's progress dialog is dismissed on every path.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONObject;

import cn.com.lorviria.imovie.common.CommonHelper;

final class AuctionDetailListener implements Response.Listener {
    final AuctionDetailActivity activity;

    AuctionDetailListener(AuctionDetailActivity auctionDetailActivity) {
        activity = auctionDetailActivity;
    }

    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        try {
            String code = json.getString("code");
            String message = json.getString("message");
            if (code.equals("200") && message.equals("success")) {
                // If the data or auctionBid key is missing, a JSONException is thrown, and the
                // catch below turns it into a message.
                JSONObject auctionBid = json.getJSONObject("data").getJSONObject("auctionBid");
                if (auctionBid.getInt("status") == 1) {
                    Intent intent = new Intent(activity, BidDialogActivity.class);
                    intent.putExtra("price", activity.activity.getPrice());
                    intent.putExtra("activityId", activity.activity.getYear());
                    intent.putExtra("ticketId", activity.activity.getTicketId());
                    intent.putExtra("num", activity.bidCount);
                    activity.startActivity(intent);
                    return;
                } else {
                    CommonHelper.showMessage(activity, "");
                    return;
                }
            } else {
                String text = "" + message;
                CommonHelper.showMessage(activity, text);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonHelper.showMessage(activity, "");
            return;
        } finally {
            // This finally block runs after each return above, so the dialog closes whether the
            // bid dialog opens, a message shows or parsing fails.
            activity.progressDialog.dismiss();
        }
    }
}
