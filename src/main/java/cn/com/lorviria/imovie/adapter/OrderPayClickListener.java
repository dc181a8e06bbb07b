/*
 * Starts PaymentWayActivity for one ETicket when clicked. The ticket id, price, kind and memo go
 * into string extras, and "type" is always "兑换券" (voucher). The context comes from the owning
 * EticketListAdapter.
 */
package cn.com.lorviria.imovie.adapter;

import android.content.Intent;
import android.view.View;

import cn.com.lorviria.imovie.model.ETicket;
import cn.com.lorviria.imovie.ui.PaymentWayActivity;

final class OrderPayClickListener implements View.OnClickListener {
	 
    private final ETicket item;
    final EticketListAdapter owner;
    OrderPayClickListener(EticketListAdapter owner, ETicket item) {
        this.owner = owner;
        this.item = item;
    }
    public void onClick(View view) {
		Intent intent = new Intent(this.owner.context,PaymentWayActivity.class);
		// The id is sent as a String through String.valueOf, so the receiving screen must read it
		// as a string.
		intent.putExtra("orderId",String.valueOf(this.item.getETicketId()));
		// toString is called on getPrice, so the price must be non-null when the click happens.
		intent.putExtra("price", this.item.getPrice().toString());	
		intent.putExtra("kind", item.getKind());
		intent.putExtra("memo", item.getMemo());
		intent.putExtra("type", "兑换券");
		this.owner.context.startActivity(intent);
	}
}
