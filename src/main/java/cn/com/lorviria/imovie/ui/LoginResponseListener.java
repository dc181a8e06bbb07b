/*
 * Handles the login reply. The parsed UserInfo takes the entered username. On a "success" message,
 * the points and card number go to LoginActivity and a bitmap is loaded from the card number, then
 * the user update starts and the screen closes. Any other message, or an exception, logs out and
 * shows login_failed.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.UserInfo;

final class LoginResponseListener implements Listener<JSONObject> {

	final LoginActivity activity;
	private final String username;
	private final String password;

	LoginResponseListener(LoginActivity activity, String username,
			String password) {
		this.activity = activity;
		this.username = username;
		this.password = password;
	}

	@Override
	public final void onResponse(JSONObject response) {
		try {
			UserInfo user = UserInfo.parse(response);
			user.setUsername(username);
			user.setNickname(password);
			if (user.getMessage().equals("success")) {
				// An empty card number skips the bitmap load; a failure inside it is only logged,
				// so login still completes.
				if(!user.getCardNumber().equals("")){
					try {
						activity.points=user.getPoint();
						activity.openid=user.getCardNumber();
						System.out.println(""+user.getCardNumber());
						activity.captchaBitmap=CommonHelper.loadBitmap(activity.appContext, user.getCardNumber());
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				activity.appContext.startUserUpdate(user);
				CommonHelper.showToast(activity, R.string.login_succeeded);
				activity.finish();
			} else {
				// The server's message is appended to login_failed so the user sees the reason.
				activity.appContext.logout();
				CommonHelper.showMessage(activity,
						activity.getString(R.string.login_failed)
								+ user.getMessage());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			activity.appContext.logout();
			CommonHelper.showMessage(activity,
					activity.getString(R.string.login_failed));
		} finally {
			// The dialog closes on every path.
			activity.progressDialog.dismiss();
		}
	}
}
