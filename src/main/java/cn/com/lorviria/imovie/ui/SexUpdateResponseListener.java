/*
 * Handles the server reply to a gender change chosen in a dialog. On "success" it writes the
 * chosen value into the account screen's text view, saves it under user.sex, sets the two dialog
 * icons and cancels the dialog. Any other message keeps the dialog open and shows the server's
 * message. Exceptions show a network message, and the progress dialog is always dismissed.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Dialog;
import android.widget.ImageView;

import com.android.volley.Response;

import org.json.JSONObject;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.UserInfo;

final class SexUpdateResponseListener implements Response.Listener {
	final MyAccountActivity activity;
	private final Dialog dialog;
	private final String sex;
	private final ImageView sexMale, sexFemale;

	SexUpdateResponseListener(MyAccountActivity activity, String sex,
			ImageView sexMale, ImageView sexFemale, Dialog dialog) {
		this.activity = activity;
		this.sex = sex;
		this.sexMale = sexMale;
		this.sexFemale = sexFemale;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		try {
 
			UserInfo result = UserInfo.parse(json);
			result.setNickname(activity.appContext.getUserInfo().getNickname());
			if (result.getMessage().equals("success")) {
				CommonHelper.showMessage(activity, "修改成功");
				// 替换性别图片资源，取消对话框
				if (sex.equals("男")) {
					result.setSex("男");
					activity.sexView.setText("男");
					activity.appContext.saveValue("user.sex", "男");
					sexMale.setImageResource(R.drawable.male_select);
					sexFemale.setImageResource(R.drawable.female_unselect);
					dialog.cancel();
				} else {
					result.setSex("女");
					activity.sexView.setText("女");
					activity.appContext.saveValue("user.sex", "女");
					sexMale.setImageResource(R.drawable.male_select);
					sexFemale.setImageResource(R.drawable.female_unselect);
					dialog.cancel();
				}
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
