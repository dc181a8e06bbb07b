package cn.com.lorviria.imovie.ui;

import java.util.HashMap;

import org.json.JSONObject;

import cn.com.lorviria.imovie.model.HelpPage;

final class HelpResponseListener implements com.android.volley.Response.Listener {
	HelpResponseListener(HelpActivity paramHelpActivity, HashMap paramHashMap) {
		this.activity = paramHelpActivity;
		this.params = paramHashMap;
	}

	final HelpActivity activity;

	private final HashMap params;

	@Override
	public void onResponse(Object paramObject) {
		// The dialog is dismissed here only on failure. Exceptions are logged, not shown.
		JSONObject localJSONObject = (JSONObject) paramObject;
		try {
			HelpPage localHelpPage = this.activity.appContext.getHelpList(localJSONObject, this.params);
			HelpActivity.onHelpListLoaded(this.activity, localHelpPage);
			this.activity.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
			activity.progressDialog.dismiss();
		}
	}
}
