/*
 * Watches one redemption code field, chosen by index in the activity's inputs and labels arrays.
 * Once the text reaches ten characters, a code equal to another field's code is rejected;
 * otherwise the code goes to EticketInfoActivity.checkCoupon. Shorter text returns that field's
 * discount to the total and zeroes its label.
 */
package cn.com.lorviria.imovie.ui;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

//定义兑换码输入完毕后自动获取兑换金额事件监听器
 final class CodeTextWatcher implements TextWatcher{
	final EticketInfoActivity activity;
	private final int index;
	
	CodeTextWatcher(EticketInfoActivity activity, int index){
		this.activity = activity;
		this.index= index;
	}

	public void afterTextChanged(Editable s) {
		// Codes are checked only at ten or more characters.
		if (s.toString().length() >= 10) {
			// 先检查是否有重复号码
			boolean isNeedExchage = true;
			for (int i = 0; i < activity.inputs.length; i++) {
				if (i != index) {
					if (activity.inputs[i].getText().toString().equals(activity.inputs[index].getText().toString())) {
						isNeedExchage = false;
						CommonHelper.showMessage(activity, "不能使用重复兑换码");
						activity.inputs[index].setText("");
						break;
					}
				}
			}
			if (isNeedExchage) {
				EticketInfoActivity.checkCoupon(activity, activity.inputs[index], activity.labels[index],
						s.toString());
			}
		}else{
			// Labels read "-￥x.xx", so substring(2) drops the sign and currency mark. For example,
			// "-￥5.00" gives 5.0, which is added back to totalPrice.
			Double oldMoney = Double.parseDouble(activity.labels[index].getText().toString().substring(2));
			
			activity.totalPrice +=oldMoney;
			activity.totalText.setText("￥"+ValueUtils.toDecimalTwoDigits(activity.totalPrice.toString()));
			activity.labels[index].setText("-￥0.00");
		}
	}

	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
		
	}

	public void onTextChanged(CharSequence s, int start,
			int before, int count) {
		
	}

}
