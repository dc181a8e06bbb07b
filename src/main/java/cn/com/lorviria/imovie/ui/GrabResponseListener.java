/*
 * Parses a successful activity list response through getActivityList with the request's params,
 * shows the result and refreshes the grab list adapter; the progress dialog is dismissed here only
 * when that step throws.
 */
package cn.com.lorviria.imovie.ui;

import java.util.HashMap;

import org.json.JSONObject;

import cn.com.lorviria.imovie.model.AuctionResult;

final class GrabResponseListener implements com.android.volley.Response.Listener {
	GrabResponseListener(GrabActivity activity, HashMap params) {
		this.activity = activity;
		this.params = params;
	}

	final GrabActivity activity;
	private final HashMap params;

	@Override
	public void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		try {
			AuctionResult result = activity.appContext.getActivityList(json, this.params);
			activity.onActivitiesLoaded(result);
			activity.grabAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
			activity.progressDialog.dismiss();
		}
	}
}
