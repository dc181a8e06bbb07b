/*
 * Parses the ticket detail reply into an ETicketPage, stores its first ticket on the activity and
 * fills the views from it. For ticket type 2, two extra layouts are shown. Any failure, including
 * an empty ticket list, shows a load error, and the progress dialog is dismissed in every case.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import cn.com.lorviria.imovie.model.ETicket;
import cn.com.lorviria.imovie.model.ETicketPage;
import cn.com.lorviria.imovie.common.CommonHelper;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

final  class EticketDetailResponseListener implements Listener<JSONObject>{
	final EticketDetailActivity activity;
	EticketDetailResponseListener(EticketDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			// 构建电子票对象
			ETicketPage page = ETicketPage.parse(response);
			activity.eticket = (ETicket) page.getETickets().get(0);
			activity.fillViews();
			System.out.println("AAAAAAAAAAAAAAAAAA"+ activity.ticketType);
			if (activity.ticketType == 2) {
				activity. firstLayout.setVisibility(View.VISIBLE);
				activity. secondLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonHelper.showMessage(activity, "获取数据失败");
		} finally {
			activity.progressDialog.dismiss();
		}
	}


}
