/*
 * When the auction list request fails, this rebuilds the list from the app context's
 * getActivityList with the same parameters and refreshes the adapter. Only a failure there
 * dismisses the progress dialog.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import java.util.HashMap;

import cn.com.lorviria.imovie.model.AuctionResult;

final class AuctionErrorListener implements ErrorListener {

	final AuctionActivity activity;
	private final HashMap params;

	AuctionErrorListener(AuctionActivity auctionActivity,
			HashMap params) {
		activity = auctionActivity;
		this.params = params;
	}

	public final void onErrorResponse(VolleyError error) {
		try {
			AuctionResult typedresult = activity.appContext.getActivityList(null,
					params);
			AuctionActivity.showActivities(activity, typedresult);
			activity.adapter.notifyDataSetChanged();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			activity.progressDialog.dismiss();
		}
	}
}
