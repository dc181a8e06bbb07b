/*
 * Reads the trimmed card number from BindingActivity. When it is not blank, it asks the activity
 * to bind it to the current user id; a blank number only shows a message and sends nothing.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

final class BindingSubmitListener implements View.OnClickListener {

	BindingSubmitListener(BindingActivity activity) {
		this.bindingActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		String cardNumber = this.bindingActivity.cardNumberEdit.getText().toString().trim();
		if (ValueUtils.isBlank(cardNumber))
			CommonHelper.showMessage(view.getContext(), "会员卡号不能为空...");
		else {
			this.bindingActivity.bindCard(this.bindingActivity.appContext.getUserId(), cardNumber);
		}
	}
	private final BindingActivity bindingActivity;
}
