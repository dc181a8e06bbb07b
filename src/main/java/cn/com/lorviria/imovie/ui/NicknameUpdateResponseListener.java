/*
 * Handles the server reply to a nickname change. On a "success" message it saves the submitted
 * name under user.petName, shows it in MyAccountActivity's static nickname view and closes the
 * screen. Other messages or a parse failure are shown to the user, and the finally block always
 * dismisses the progress dialog.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response;

import org.json.JSONObject;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.UserInfo;

final class NicknameUpdateResponseListener implements Response.Listener {
	
	final MyNameActivity activity;
	/**
	 * The name the user submitted; it is what gets saved and displayed, not a value from the
	 * reply.
	 */
	private final String name;
	
	NicknameUpdateResponseListener(MyNameActivity activity, String name) {
		this.activity = activity;
		this.name = name;
	}

	@Override
	public void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		try {
			// 解析数据
			UserInfo result = UserInfo.parse(json);
			result.setNickname(activity.appContext.getUserInfo().getNickname());
			if (result.getMessage().equals("success")) {
				CommonHelper.showMessage(activity, "修改成功");
				// 保存用户昵称到参数配置文件
				activity.appContext.saveValue("user.petName", name);
				// 更新昵称显示
				MyAccountActivity.nicknameView.setText(name);
				activity.finish();
			} else {
				CommonHelper.showMessage(activity, "修改失败，" + result.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonHelper.showMessage(activity, "修改失败，请检查网络数据");
		} finally {
			activity.progressDialog.dismiss();
		}
	}
}
