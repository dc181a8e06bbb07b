/*
 * Handles the server's reply to an avatar update: on a "success" message it shows the bitmap
 * MyAccountActivity already holds and stores the returned image under "user.image"; any other
 * message shows a failure message.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.UserInfo;

final class AvatarResponseListener implements Listener<JSONObject> {

	final MyAccountActivity activity;

	AvatarResponseListener(MyAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject response) {
		try {
			UserInfo user = UserInfo.parse(response);
			// The nickname comes from the stored user, because only the reply's message and image
			// are used.
			user.setNickname(activity.appContext.getUserInfo().getNickname());
			if (user.getMessage().equals("success")) {
				CommonHelper.showMessage(activity, "头像更新成功");
				activity.avatarView.setImageBitmap(activity.bitmap);
				activity.appContext.saveValue("user.image", user.getImage());
			} else {
				CommonHelper.showMessage(activity, "头像更新失败");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			CommonHelper.showMessage(activity, "");
		} finally {
			// The dialog closes on every path, including parse failures.
			activity.progressDialog.dismiss();
		}
	}
}
