/*
 * Handles clicks on a whole ticket row by making the same CommonHelper.openEticketInfo call as the
 * price listener, so tapping either place leads to the same screen.
 */
package cn.com.lorviria.imovie.adapter;

import android.view.View;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.CinemaTicket;

final class CardRowClickListener implements View.OnClickListener {
	 
    private final CinemaTicket item;
    final CardListAdapter owner;
    CardRowClickListener(CardListAdapter owner, CinemaTicket item) {
        this.owner = owner;
        this.item = item;
    }
    public void onClick(View view) {
		CommonHelper.openEticketInfo(owner.context, this.item, owner.title, null);
	}      
}
