/*
 * Turns the JSON reply for the auction list into an AuctionResult, using the app context and the
 * request parameters captured at construction. It then hands the result to the activity for
 * display and tells the list adapter to redraw.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response;

import java.util.HashMap;

import org.json.JSONObject;

import cn.com.lorviria.imovie.model.AuctionResult;

final class AuctionResponseListener implements Response.Listener {
	
	final AuctionActivity activity;
	private final HashMap params;
	
	AuctionResponseListener(AuctionActivity activity, HashMap params) {
		this.activity = activity;
		this.params = params;
	}

	@Override
	public void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		System.out.println("QQQQQQQQQ");
		try {
			AuctionResult result = activity.appContext.getActivityList(json, params);
			AuctionActivity.showActivities(activity, result);
			activity.adapter.notifyDataSetChanged();
			
		} catch (Exception e) {
			e.printStackTrace();
			// The progress dialog is dismissed here only when parsing or display throws.
			activity.progressDialog.dismiss();
		}
	}
}
