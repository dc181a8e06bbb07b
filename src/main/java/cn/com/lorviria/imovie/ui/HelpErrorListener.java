/*
 * On a network error, gets the help page from getHelpList with a null JSON and the request's
 * params, then shows it and refreshes the adapter. The progress dialog is dismissed here only if
 * that throws.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.VolleyError;

import java.util.HashMap;

import cn.com.lorviria.imovie.model.HelpPage;

final class HelpErrorListener implements com.android.volley.Response.ErrorListener {
	HelpErrorListener(HelpActivity activity, HashMap params) {
		this.activity = activity;
		this.params = params;
	}

	final HelpActivity activity;

	private final HashMap params;

	@Override
	public void onErrorResponse(VolleyError error) {
		try {
			HelpPage page = this.activity.appContext.getHelpList(null, this.params);
			HelpActivity.onHelpListLoaded(this.activity, page);
			this.activity.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
			activity.progressDialog.dismiss();
		}
	}
}
