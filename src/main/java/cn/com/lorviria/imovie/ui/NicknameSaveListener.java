/*
 * Checks the typed nickname before any request is made. A blank name or a length outside 2 to 10
 * characters shows a message and stops; otherwise the activity sends the update for the current
 * user id.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

final class NicknameSaveListener implements View.OnClickListener {
	final MyNameActivity activity;
	
	NicknameSaveListener(MyNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 获取用户输入的昵称
		String name = activity.nameEdit.getText().toString();

		// 获取用户信息
		activity.user = activity.appContext.getUserInfo();
		// 判断昵称是否为空
		if (ValueUtils.isBlank(name)) {
			CommonHelper.showMessage(v.getContext(), "昵称不能为空");
			// 判断昵称是否在2至10个字之间
		} else if (name.length() < 2 || name.length() > 10) {
			CommonHelper.showMessage(v.getContext(), "昵称格式错误，请重新输入...");
		} else {
			// 提交昵称更新
			int memberId = activity.appContext.getUserId();
			activity.updatePetName(memberId, name);
		}
	}
}
