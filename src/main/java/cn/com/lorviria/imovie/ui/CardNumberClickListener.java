/*
 * On click, checks the membership card field of IndentWayActivity: blank input shows a
 * required-field message, and any other input shows a fixed message without sending anything.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

final class CardNumberClickListener implements View.OnClickListener {

	final IndentWayActivity activity;

	CardNumberClickListener(IndentWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Trimming first makes input of only spaces count as empty.
		if (ValueUtils.isBlank(activity.cardNumberInput.getText().toString()
				.trim())) {
			CommonHelper.showMessage(v.getContext(), "会员卡号不能为空...");
		} else {
			CommonHelper.showMessage(v.getContext(), "接口错误，待开发");
		}
	}
}
