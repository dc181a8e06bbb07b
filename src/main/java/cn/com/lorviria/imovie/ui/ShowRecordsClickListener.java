/*
 * Opens ExchangeRecordsActivity when clicked, passing only the extra "type" set to 3, unlike the
 * variant that also sends an activity id.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;

final class ShowRecordsClickListener implements View.OnClickListener {
	final EticketDetailActivity activity;
	ShowRecordsClickListener(EticketDetailActivity activity){
		this.activity = activity;
	}
	public void onClick(View v) {
		Intent intent = new Intent(activity, ExchangeRecordsActivity.class);
		intent.putExtra("type", 3);
		activity.startActivity(intent);
	}

}
