/*
 * Opens ExchangeRecordsActivity with type 2 and the id of the ticket held in activity.eticket,
 * which EticketDetailResponseListener sets from the ticket detail reply.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;

//定义查看兑换记录点击监听器
 final class ShowRecordsWithActivityClickListener implements View.OnClickListener {
	final EticketDetailActivity activity;
	ShowRecordsWithActivityClickListener(EticketDetailActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, ExchangeRecordsActivity.class);
		intent.putExtra("type", 2);
		intent.putExtra("activityId", activity.eticket.getETicketId());
		activity.startActivity(intent);
	}

}
