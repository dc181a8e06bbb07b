/*
 * Parses a help list response with getHelpList and the request's params, passes the page to
 * HelpActivity.onHelpListLoaded and refreshes the adapter; the progress dialog is dismissed here
 * only when a step throws.
 */
package cn.com.lorviria.imovie.ui;

import java.util.HashMap;

import org.json.JSONObject;

import cn.com.lorviria.imovie.model.HelpPage;

final class HelpResponseListener implements com.android.volley.Response.Listener {
	HelpResponseListener(HelpActivity activity, HashMap params) {
		this.activity = activity;
		this.params = params;
	}

	final HelpActivity activity;

	private final HashMap params;

	@Override
	public void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		try {
			HelpPage page = this.activity.appContext.getHelpList(json, this.params);
			HelpActivity.onHelpListLoaded(this.activity, page);
			this.activity.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
			activity.progressDialog.dismiss();
		}
	}
}
