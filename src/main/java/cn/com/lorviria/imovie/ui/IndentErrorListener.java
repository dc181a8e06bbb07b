/*
 * Handles a failed order-list request: it shows a network-error message, then builds a page
 * through appContext.getOrderList with a null response and the original params, and passes it to
 * onOrdersLoaded with the original category.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import java.util.HashMap;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.OrderPage;

final class IndentErrorListener implements ErrorListener {

	final IndentActivity activity;

	/**
	 * The params and category of the original request are kept so the fallback reports the same
	 * page and mode.
	 */
	private final HashMap params;
	private final int category;

	IndentErrorListener(IndentActivity activity, HashMap params, int category) {
		this.activity = activity;
		this.params = params;
		this.category = category;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		CommonHelper.showMessage(activity, "网络连接失败，请检查网络设置");
		System.out.println(""+error);
		try {
			OrderPage page = activity.appContext.getOrderList(null, params);
			// Without cached orders the load counts as failed (-1), so the list can load the page again.
			IndentActivity.onOrdersLoaded(activity, page.getOrders().isEmpty() ? -1 : page.getOrders().size(), page, category,
					page.getLastPageNumber());
		} catch (Exception ex) {
			// If the fallback also fails, the footer shows load_full, its spinner hides and the
			// dialog closes, so the screen is not left waiting.
			ex.printStackTrace();
			activity.footerText.setText(R.string.load_full);
			activity.footerProgress.setVisibility(View.GONE);
			activity.progressDialog.dismiss();
		}
	}
}
