/*
 * When the login request fails, logs the user out of the app context, shows a message and closes
 * the progress dialog so the login form can be used again.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import cn.com.lorviria.imovie.common.CommonHelper;

final class LoginErrorListener implements ErrorListener {

	final LoginActivity activity;

	LoginErrorListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		activity.appContext.logout();
		CommonHelper.showMessage(activity, "");
		activity.progressDialog.dismiss();
	}
}
