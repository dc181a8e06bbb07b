package cn.com.lorviria.imovie.ui;

import com.android.volley.VolleyError;

import java.util.HashMap;

import cn.com.lorviria.imovie.model.HelpPage;

final class HelpErrorListener implements com.android.volley.Response.ErrorListener {
	HelpErrorListener(HelpActivity paramHelpActivity, HashMap paramHashMap) {
		this.activity = paramHelpActivity;
		this.params = paramHashMap;
	}

	final HelpActivity activity;

	private final HashMap params;

	@Override
	public void onErrorResponse(VolleyError paramVolleyError) {
		// An error feeds a null JSON through the same path as a response. The dialog is dismissed
		// only if that throws.
		try {
			HelpPage localHelpPage = this.activity.appContext.getHelpList(null, this.params);
			HelpActivity.onHelpListLoaded(this.activity, localHelpPage);
			this.activity.adapter.notifyDataSetChanged();
		} catch (Exception localException) {
			localException.printStackTrace();
			activity.progressDialog.dismiss();
		}
	}
}
