/*
 * Handles clicks on a ticket row's price button by opening that ticket's information screen
 * through CommonHelper.openEticketInfo, with the owning adapter's context and title and a null
 * last argument.
 */
package cn.com.lorviria.imovie.adapter;

import android.view.View;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.CinemaTicket;

final class CardPriceClickListener implements View.OnClickListener {
	 
    private final CinemaTicket item;
    final CardListAdapter owner;
    CardPriceClickListener(CardListAdapter owner, CinemaTicket item) {
        this.owner = owner;
        this.item = item;
    }
    public void onClick(View view) {
		CommonHelper.openEticketInfo(owner.context, this.item, owner.title, null);
	}
}
