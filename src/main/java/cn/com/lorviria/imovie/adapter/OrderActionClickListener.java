/*
 * Handles clicks for one ETicket by opening its detail screen through
 * CommonHelper.openEticketDetail, with the owning EticketListAdapter's context and two zero
 * arguments.
 */
package cn.com.lorviria.imovie.adapter;

import android.view.View;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.ETicket;

final class OrderActionClickListener implements View.OnClickListener {
	 
    private final ETicket item;
    final EticketListAdapter owner;
    OrderActionClickListener(EticketListAdapter owner, ETicket item) {
        this.owner = owner;
        this.item = item;
    }
    public void onClick(View view) {
		CommonHelper.openEticketDetail(this.owner.context, this.item, 0, 0);
	}      
}
