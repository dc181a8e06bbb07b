/*
 * On a network error, builds the activity list by calling getActivityList with a null JSON and the
 * request's params, then shows it and refreshes the grab list. The progress dialog is dismissed
 * here only if that throws.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.VolleyError;

import java.util.HashMap;

import cn.com.lorviria.imovie.model.AuctionResult;

final class GrabErrorListener implements com.android.volley.Response.ErrorListener {

	GrabErrorListener(GrabActivity activity, HashMap params) {
		this.activity = activity;
		this.params = params;
	}
	final GrabActivity activity;
	private final HashMap params;
	@Override
	public void onErrorResponse(VolleyError error) {
		try {
			AuctionResult result = activity.appContext.getActivityList(null, this.params);
			activity.onActivitiesLoaded(result);
			activity.grabAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
			activity.progressDialog.dismiss();
		}
	}

}
