/*
 * Clears the nickname input on MyNameActivity so the user can type a new name from scratch.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

final class NicknameClearListener implements View.OnClickListener {
	final MyNameActivity activity;
	
	NicknameClearListener(MyNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 清空昵称
		activity.nameEdit.setText("");
	}
}
