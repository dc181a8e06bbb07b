package cn.com.lorviria.imovie.ui;

import com.android.volley.VolleyError;

import java.util.HashMap;

import cn.com.lorviria.imovie.model.AuctionResult;

final class GrabErrorListener implements com.android.volley.Response.ErrorListener {

	GrabErrorListener(GrabActivity paramGrabActivity, HashMap paramHashMap) {
		this.activity = paramGrabActivity;
		this.params = paramHashMap;
	}
	final GrabActivity activity;
	private final HashMap params;
	@Override
	public void onErrorResponse(VolleyError paramVolleyError) {
		// An error feeds a null JSON through the same path as a response. The dialog is dismissed
		// here only if that throws.
		try {
			AuctionResult result = activity.appContext.getActivityList(null, this.params);
			activity.onActivitiesLoaded(result);
			activity.grabAdapter.notifyDataSetChanged();
		} catch (Exception localException) {
			localException.printStackTrace();
			activity.progressDialog.dismiss();
		}
	}

}
