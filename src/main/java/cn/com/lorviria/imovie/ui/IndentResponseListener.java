/*
 * Turns an order-list reply into an OrderPage through appContext.getOrderList with the request
 * params, and reports its order count, last page number and original category to
 * IndentActivity.onOrdersLoaded.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.Listener;

import java.util.HashMap;

import org.json.JSONObject;

import cn.com.lorviria.imovie.model.OrderPage;

final class IndentResponseListener implements Listener<JSONObject> {

	final IndentActivity activity;

	private final HashMap params;
	private final int category;

	IndentResponseListener(IndentActivity activity, HashMap params,
			int category) {
		this.activity = activity;
		this.params = params;
		this.category = category;
	}

	@Override
	public final void onResponse(JSONObject response) {
		try {
			OrderPage page = activity.appContext.getOrderList(response, params);
			IndentActivity.onOrdersLoaded(activity, page.getOrders().size(), page, category,
					page.getLastPageNumber());
		} catch (Exception ex) {
			// On failure only the dialog closes; the list and footer keep their current state.
			ex.printStackTrace();
			activity.progressDialog.dismiss();
		}
	}
}
