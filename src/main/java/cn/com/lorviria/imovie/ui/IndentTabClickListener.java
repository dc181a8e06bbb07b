/*
 * Switches the order list between three tabs. Each branch shows a progress dialog that touching
 * outside can't dismiss, highlights the tapped tab (white text, bg_page_face) and dims the others
 * (#666666 text, bottom_tab_background). It then sets the activity's status, resets the page
 * number, clears the loaded orders and loads with category 2. Status and page number are set
 * before loadOrders so that the load sees the new values.
 */
package cn.com.lorviria.imovie.ui;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.View;

import cn.com.lorviria.imovie.R;

final class IndentTabClickListener implements android.view.View.OnClickListener {

	final IndentActivity activity;

	IndentTabClickListener(IndentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.tabThird:
			// A new dialog goes into the shared field; the response and error listeners dismiss
			// whichever dialog that field holds when the load ends.
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setCanceledOnTouchOutside(false);
			activity.progressDialog.setMessage("正在获取数据，请稍后...");
			activity.progressDialog.setIndeterminate(false);
			activity.progressDialog.setCanceledOnTouchOutside(false);
			activity.progressDialog.show();
			activity.tabFirstText.setTextColor(Color.parseColor("#666666"));
			activity.tabSecondText.setTextColor(Color.parseColor("#666666"));
			activity.tabThirdText.setTextColor(Color.WHITE);
			activity.tabFirst.setBackgroundResource(R.drawable.bottom_tab_background);
			activity.tabSecond
					.setBackgroundResource(R.drawable.bottom_tab_background);
			activity.tabThird.setBackgroundResource(R.drawable.bg_page_face);
			// The third tab stores status 100.
			activity.status = 100;
			IndentActivity.resetPageNumber(activity);
			// Clearing before the load keeps the previous tab's rows from mixing with the new
			// page.
			activity.orders.clear();
			activity.loadOrders(activity.pageNumber, 2);
			break;
		case R.id.tabSecond:
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setCanceledOnTouchOutside(false);
			activity.progressDialog.setMessage("正在获取数据，请稍后...");
			activity.progressDialog.setIndeterminate(false);
			activity.progressDialog.setCanceledOnTouchOutside(false);
			activity.progressDialog.show();
			activity.tabFirstText.setTextColor(Color.parseColor("#666666"));
			activity.tabSecondText.setTextColor(Color.WHITE);
			activity.tabThirdText.setTextColor(Color.parseColor("#666666"));
			activity.tabFirst.setBackgroundResource(R.drawable.bottom_tab_background);
			activity.tabSecond.setBackgroundResource(R.drawable.bg_page_face);
			activity.tabThird
					.setBackgroundResource(R.drawable.bottom_tab_background);
			// The second tab stores status 2.
			activity.status = 2;
			IndentActivity.resetPageNumber(activity);
			activity.orders.clear();
			activity.loadOrders(activity.pageNumber, 2);
			break;
		case R.id.tabFirst:
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setCanceledOnTouchOutside(false);
			activity.progressDialog.setMessage("正在获取数据，请稍后...");
			activity.progressDialog.setIndeterminate(false);
			activity.progressDialog.setCanceledOnTouchOutside(false);
			activity.progressDialog.show();
			activity.tabFirstText.setTextColor(Color.WHITE);
			activity.tabSecondText.setTextColor(Color.parseColor("#666666"));
			activity.tabThirdText.setTextColor(Color.parseColor("#666666"));
			activity.tabFirst.setBackgroundResource(R.drawable.bg_page_face);
			activity.tabSecond
					.setBackgroundResource(R.drawable.bottom_tab_background);
			activity.tabThird.setBackgroundResource(R.drawable.bottom_tab_background);
			// The first tab stores status 0, and otherwise follows the same steps as the other
			// branches.
			activity.status = 0;
			IndentActivity.resetPageNumber(activity);
			activity.orders.clear();
			activity.loadOrders(activity.pageNumber, 2);
			break;
		// A view with any other id changes nothing: no dialog, no status change and no load.
		default:
		}
	}
}
