/*
 * Applies or removes the points deduction when the points box changes. For a logged-in user,
 * checking shows the points rows and unchecking shows the email row, with totalPrice lowered or
 * raised by pointsUsed / 100 and the total text redrawn. For a user who is not logged in, the box
 * is unchecked and the login screen opens.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

//定义积分兑换选中事件监听器
 final class PointsCheckedListener implements OnCheckedChangeListener {
	final EticketInfoActivity activity;
	PointsCheckedListener(EticketInfoActivity activity){
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// 判断用户是否已登录
		if (activity.appContext.isUserLoggedIn()) {
			if (isChecked) {
				activity.emailRow.setVisibility(View.GONE);
				activity.pointsLayout.setVisibility(View.VISIBLE);
				activity.pointsDetailLayout.setVisibility(View.VISIBLE);
				// With pointsUsed at 100 the total drops by 1; at 0 it is unchanged.
				activity.totalPrice = activity.totalPrice - activity.pointsUsed/ 100;
				activity.totalText.setText("￥"+ ValueUtils.toDecimalTwoDigits(activity.totalPrice.toString()));
			} else {
				activity.totalPrice = activity.totalPrice+ activity.pointsUsed / 100;
				activity. totalText.setText("￥"+ ValueUtils.toDecimalTwoDigits(activity.totalPrice.toString()));
				activity.emailRow.setVisibility(View.VISIBLE);
				activity.pointsLayout.setVisibility(View.GONE);
				activity.pointsDetailLayout.setVisibility(View.GONE);
			}
		} else {
			activity.pointsCheckBox.setChecked(false);
			CommonHelper.startLoginActivity(activity);
		}
	}

}
