/*
 * Robolectric tests of the order list and the e-ticket detail. Each test first places an order
 * through EticketInfoTest's helpers, then opens IndentActivity with type 1 and checks that the new
 * order heads the list. From there they follow the pay button, the status tabs, a failed
 * load-more, and a ticket row into EticketDetailActivity, which either receives the ticket in its
 * intent or fetches it by order id.
 */
package cn.com.lorviria.imovie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.ValueUtils;
import cn.com.lorviria.imovie.model.ETicket;
import cn.com.lorviria.imovie.model.OrderItem;

@RunWith(RobolectricTestRunner.class)
public class IndentTest {

	/** Orders two vouchers, then opens the order list as the menu's unpaid count does (type 1). */
	private static IndentActivity unpaidOrdersAfterAnOrder() {
		// openFirstTicketKind leaves the quantity at 1, so the order is for a single 35.00 ticket.
		String orderId = EticketInfoTest.order(EticketInfoTest.openFirstTicketKind()).getStringExtra("orderId");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndentActivity.class).putExtra("type", 1);
		IndentActivity orders = Robolectric.buildActivity(IndentActivity.class, intent).setup().get();
		FilmSite.await(() -> !orders.progressDialog.isShowing());
		// The order just placed comes first, and its id must match the one the payment intent
		// carried.
		assertEquals(orderId, String.valueOf(((OrderItem) orders.orders.get(0)).getOrderId()));
		return orders;
	}

	private static View firstOrderRow(IndentActivity orders) {
		ListView list = orders.findViewById(R.id.orderListView);
		// populateItems lays out the rows so getChildAt returns views; child 1 is taken as the
		// first order's row.
		shadowOf(list).populateItems();
		return list.getChildAt(1);
	}

	@Test
	public void unpaidOrdersShowPayAndTheTabsFilterByStatus() {
		IndentActivity orders = unpaidOrdersAfterAnOrder();
		View row = firstOrderRow(orders);
		assertEquals(View.VISIBLE, row.findViewById(R.id.pay_btn).getVisibility());
		row.findViewById(R.id.pay_btn).performClick();
		Intent pay = shadowOf(orders).getNextStartedActivity();
		assertEquals(PaymentWayActivity.class.getName(), pay.getComponent().getClassName());
		// Price and type come from the unpaid order: one 35.0 ticket of the voucher type.
		assertEquals("35.0", pay.getStringExtra("price"));
		assertEquals("兑换券", pay.getStringExtra("type"));

		orders.findViewById(R.id.tabSecond).performClick();
		FilmSite.await(() -> !orders.progressDialog.isShowing());
		// The selected tab's text turns white; no orders have that tab's status, so the footer
		// shows the no-data text.
		assertEquals(Color.WHITE, ((TextView) orders.findViewById(R.id.tabSecondText)).getCurrentTextColor());
		assertEquals(0, orders.orders.size());
		assertEquals("暂无数据", ((TextView) orders.findViewById(R.id.loadmoretext)).getText().toString());

		orders.findViewById(R.id.tabThird).performClick();
		FilmSite.await(() -> !orders.progressDialog.isShowing());
		// The third tab switches status to 100 and lists at least one order.
		assertEquals(100, orders.status);
		assertEquals(true, orders.orders.size() > 0);
	}

	@Test
	public void aFailedLoadMoreLeavesTheListReadyToLoadAgain() throws Exception {
		IndentActivity orders = unpaidOrdersAfterAnOrder();
		int page = orders.pageNumber;
		FilmSite.awaitUnreachable(() -> {
			orders.listView.setTag(2); // as the scroll listener does before it loads more
			orders.loadOrders(page, 3);
		}, () -> ValueUtils.toInt(orders.listView.getTag()) != 2);
		assertEquals(1, ValueUtils.toInt(orders.listView.getTag()));
		// Tag back at 1 and pageNumber unchanged mean the next scroll retries the same page.
		assertEquals(page, orders.pageNumber);
	}

	@Test
	public void eticketRowOpensItsDetailWithTheBarcode() {
		IndentActivity orders = unpaidOrdersAfterAnOrder();
		MyListView tickets = firstOrderRow(orders).findViewById(R.id.indent_film_listview);
		// Each order row holds its own MyListView of tickets, which needs its own populateItems
		// before its first child exists.
		shadowOf(tickets).populateItems();
		tickets.getChildAt(0).findViewById(R.id.order_list_item_container).performClick();
		Intent intent = shadowOf(orders).getNextStartedActivity();
		// The ticket row passes the whole ETicket as a serializable extra.
		ETicket eticket = (ETicket) intent.getSerializableExtra("eticket");

		EticketDetailActivity detail = Robolectric.buildActivity(EticketDetailActivity.class, intent).setup().get();
		// Given the ticket in the intent, the detail shows its password as the code, draws a QR
		// image and hides the share bar.
		assertEquals(eticket.getPassword(), ((TextView) detail.findViewById(R.id.ticket_code)).getText().toString());
		assertEquals("星光影城（朝阳大悦城店）", ((TextView) detail.findViewById(R.id.cinema_name)).getText().toString());
		assertNotNull(((ImageView) detail.findViewById(R.id.qr_view)).getDrawable());
		assertEquals(View.GONE, detail.findViewById(R.id.share_layout).getVisibility());

		// a grab-order row passes only the order id (type 2): the tickets are fetched
		Intent byOrder = new Intent(orders, EticketDetailActivity.class).putExtra("eticketId",
				((OrderItem) orders.orders.get(0)).getOrderId()).putExtra("type", 2);
		EticketDetailActivity fetched = Robolectric.buildActivity(EticketDetailActivity.class, byOrder).setup().get();
		FilmSite.await(() -> !fetched.progressDialog.isShowing());
		// Fetched by order id, the detail shows the same password and, on this path, shows the
		// share bar.
		assertEquals(eticket.getPassword(), ((TextView) fetched.findViewById(R.id.ticket_code)).getText().toString());
		assertEquals(View.VISIBLE, fetched.findViewById(R.id.share_layout).getVisibility());
	}
}
