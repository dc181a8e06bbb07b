/*
 * Exercises the auction screens against a FilmSite server that Members.ownSite starts once for the
 * class and Members.leave releases. The tests cover the list opening its auction, price stepping
 * and the bid count, deposit and bid orders read back from the server, the grab and auction record
 * lists, and a failed load-more. auction() feeds detail(), so every detail test starts from the
 * single listed auction. The last tests check that the detail screen drops its settings observer
 * and how the sliding drawer measures.
 */
package cn.com.lorviria.imovie.ui;

import static cn.com.lorviria.imovie.ui.Members.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.model.FilmDetail;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import filmsite.FilmSiteServer;

@RunWith(RobolectricTestRunner.class)
public class AuctionTest {

	/**
	 * Shared by every test in the class: set in startSite and handed back in stopSite.
	 */
	private static FilmSiteServer site;

	@BeforeClass
	public static void startSite() throws Exception {
		site = Members.ownSite();
	}

	@AfterClass
	public static void stopSite() {
		Members.leave(site);
	}

	/** The city the start screen's picker stores. */
	@Before
	public void pickCity() {
		// Runs before each test, so every screen built starts with the same city name.
		app().setCityName("北京");
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String rowText(BaseAdapter adapter, int id) {
		// Builds row 0 afresh, with no recycled view and no parent, which is enough to read its
		// text without laying out a list.
		return ((TextView) adapter.getView(0, null, null).findViewById(id)).getText().toString();
	}

	/** The auction list, tapped on its only auction: the intent that opens the detail. */
	private static Intent auction() {
		AuctionActivity list = Robolectric.buildActivity(AuctionActivity.class).setup().get();
		// Waits until exactly one auction is loaded, so tapping position 0 always opens that
		// auction.
		FilmSite.await(() -> list.activities.size() == 1);
		ListView listView = list.findViewById(R.id.listview);
		listView.performItemClick(list.adapter.getView(0, null, listView), 0, 0);
		return shadowOf(list).getNextStartedActivity();
	}

	private static AuctionDetailActivity detail() {
		AuctionDetailActivity detail = Robolectric.buildActivity(AuctionDetailActivity.class, auction()).setup().get();
		// The detail counts as loaded once the remaining-time view is visible and the progress
		// dialog has closed.
		FilmSite.await(() -> detail.remainingView.getVisibility() == View.VISIBLE && !detail.progressDialog.isShowing());
		return detail;
	}

	private static Intent awaitStarted(Activity activity) {
		Intent[] started = new Intent[1];
		// Polls because the next activity is started only after a server call answers.
		FilmSite.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return started[0];
	}

	/** The member's auction orders as the film site stores them. */
	private static JSONArray auctionOrders() throws Exception {
		// Reads only page 1 of category "3", so order() finds an order only if it appears on that
		// first page.
		return Members.call("appmember_orderList", "memberId", String.valueOf(app().getUserId()), "pageNumber", "1",
				"category", "3").getJSONObject("data").getJSONArray("orderList");
	}

	private static JSONObject order(String orderId) throws Exception {
		JSONArray orders = auctionOrders();
		for (int i = 0; i < orders.length(); i++) {
			// The id is compared as text because the intent carries it as a String while the
			// server returns an int.
			if (String.valueOf(orders.getJSONObject(i).getInt("orderId")).equals(orderId)) {
				return orders.getJSONObject(i);
			}
		}
		throw new AssertionError("order " + orderId + " not stored");
	}

	@Test
	public void auctionListOpensTheTappedAuction() {
		Intent detail = auction();
		assertEquals(AuctionDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("IMAX首映礼门票竞拍", ((FilmDetail) detail.getSerializableExtra("activity")).getOriginalTitle());
	}

	@Test
	public void auctionDetailCountsDownStepsThePriceAndShowsTheBids() throws Exception {
		Members.logIn(Members.MOBILE, Members.PASSWORD);
		AuctionDetailActivity detail = detail();
		assertEquals("IMAX首映礼门票竞拍", text(detail, R.id.content_bar_title));
		assertTrue(text(detail, R.id.auction_clock).contains("天"));
		assertEquals("65.00", text(detail, R.id.new_price));
		// Each add raises the price by 60: 65.00 to 125.00 to 185.00, and the third click leaves
		// 185.00, so that is the ceiling.
		for (String price : new String[] {"125.00", "185.00", "185.00"}) {
			detail.findViewById(R.id.auction_price_add).performClick();
			assertEquals(price, text(detail, R.id.new_price));
		}
		// Minus mirrors it: 185.00 to 125.00 to 65.00, and a further click leaves 65.00, the
		// floor.
		for (String price : new String[] {"125.00", "65.00", "65.00"}) {
			detail.findViewById(R.id.auction_price_minus).performClick();
			assertEquals(price, text(detail, R.id.new_price));
		}
		// The expected count is read from the server's bid list for activity 8, so the assert
		// holds however many bids exist.
		int bids = Members.call("appmember_auctionBidList", "memberId", "1", "pageNumber", "1", "activityId", "8")
				.getJSONObject("data").getInt("totalElements");
		assertEquals("出价记录（" + bids + "）", text(detail, R.id.help_info));

		detail.findViewById(R.id.bid_layout).performClick();
		Intent records = shadowOf(detail).getNextStartedActivity();
		assertEquals(2, records.getIntExtra("type", 0));
		assertEquals(8, records.getIntExtra("activityId", 0));
	}

	@Test
	public void depositIsOrderedThenPaid() throws Exception {
		// With a freshly created member the same auction_bail click opens BailDialogActivity,
		// while the standing member in the next test gets BidDialogActivity.
		Members.logIn(Members.newMember("bail123"), "bail123");
		AuctionDetailActivity detail = detail();
		detail.findViewById(R.id.auction_bail).performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		assertEquals(BailDialogActivity.class.getName(), intent.getComponent().getClassName());

		BailDialogActivity bail = Robolectric.buildActivity(BailDialogActivity.class, intent).setup().get();
		assertEquals("需支付保证金：￥50.0", text(bail, R.id.price_text));
		bail.findViewById(R.id.confirm_button).performClick();
		Intent payment = awaitStarted(bail);
		assertEquals(PaymentWayActivity.class.getName(), payment.getComponent().getClassName());
		assertEquals("保证金", order(payment.getStringExtra("orderId")).getString("type"));
		assertEquals("1", app().getValue("user.auctionNum"));
	}

	@Test
	public void bidOpensTheBuyDialogWhoseOrderNamesTheTicketAndTheAuction() throws Exception {
		Members.logIn(Members.MOBILE, Members.PASSWORD);
		AuctionDetailActivity detail = detail();
		detail.findViewById(R.id.auction_bail).performClick();
		Intent intent = awaitStarted(detail);
		assertEquals(BidDialogActivity.class.getName(), intent.getComponent().getClassName());

		BidDialogActivity buy = Robolectric.buildActivity(BidDialogActivity.class, intent).setup().get();
		assertEquals("￥60.0", text(buy, R.id.bid_price_text));
		// In this dialog a click on minus_button is what creates the order and leads to the
		// payment screen.
		buy.findViewById(R.id.minus_button).performClick();
		Intent payment = awaitStarted(buy);
		assertEquals(PaymentWayActivity.class.getName(), payment.getComponent().getClassName());
		JSONObject order = order(payment.getStringExtra("orderId"));
		assertEquals("尾款", order.getString("type"));
		assertEquals("IMAX首映礼门票竞拍", order.getJSONObject("activity").getString("name"));
	}

	@Test
	public void grabRecordsListTheMembersGrabbedOrders() throws Exception {
		String mobile = Members.newMember("grab123");
		Members.logIn(mobile, "grab123");
		// The grabbed order is created directly on the server with category "2", so the list must
		// show it even though no screen placed it.
		String orderId = Members.call("apppublic_addOrder", "ticketIdArray", "11", "totalArray", "1", "mobile", mobile,
				"category", "2", "channel", "7", "openid", "test", "memberId", String.valueOf(app().getUserId()))
				.getJSONObject("data").getString("orderId");

		BuyingActivity buying = Robolectric.buildActivity(BuyingActivity.class).setup().get();
		// The screens set the list view's tag to 3 once a load has finished, and polling for it
		// keeps the test from reading the adapter mid-load.
		FilmSite.await(() -> Integer.valueOf(3).equals(buying.listView.getTag()));
		assertEquals(1, buying.adapter.getCount());
		assertEquals("订单:" + orderId, rowText(buying.adapter, R.id.indent_no));
	}

	@Test
	public void auctionRecordsListTheMembersAuctionOrders() {
		Members.logIn(Members.MOBILE, Members.PASSWORD);
		AuctionRecordActivity records = Robolectric.buildActivity(AuctionRecordActivity.class).setup().get();
		FilmSite.await(() -> Integer.valueOf(3).equals(records.listView.getTag()));
		// At least one rather than exactly one, because other tests add auction orders for the
		// same standing member.
		assertTrue(records.adapter.getCount() >= 1);
		assertEquals("IMAX首映礼门票竞拍", rowText(records.adapter, R.id.title));
	}

	@Test
	public void aFailedLoadMoreOfAuctionRecordsLeavesThemReadyToLoadAgain() throws Exception {
		Members.logIn(Members.MOBILE, Members.PASSWORD);
		AuctionRecordActivity records = Robolectric.buildActivity(AuctionRecordActivity.class).setup().get();
		FilmSite.await(() -> Integer.valueOf(3).equals(records.listView.getTag()));
		// Kept so the test can show that a failed load leaves the page counter where it was.
		int page = records.pageNumber;
		// The load runs inside FilmSite.awaitUnreachable, and the wait ends once the tag leaves 2.
		// The asserts then require tag 1 and an unchanged pageNumber, so the same page can be
		// loaded again.
		FilmSite.awaitUnreachable(() -> {
			records.listView.setTag(2); // as the scroll listener does before it loads more
			records.loadOrders(page, 3);
		}, () -> !Integer.valueOf(2).equals(records.listView.getTag()));
		assertEquals(1, records.listView.getTag());
		assertEquals(page, records.pageNumber);
	}

	@Test
	public void closedAuctionScreenReleasesItsClocksSettingsObserver() {
		ActivityController<AuctionDetailActivity> screen = Robolectric.buildActivity(AuctionDetailActivity.class, auction()).setup();
		// While the detail is open, a content observer is registered on the system settings URI.
		// The count drops to zero only if destroying the screen unregisters it.
		assertTrue(shadowOf(app().getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).size() > 0);
		screen.pause().stop().destroy();
		assertEquals(0, shadowOf(app().getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).size());
	}

	/** A horizontal drawer with a 10px offset: handle 20x30, content at its 50x40 minimum, side by side. */
	@Test
	public void drawerTakesItsOrientationAndOffsetFromTheLayout() {
		// Handle and content are named by id, so the views added below must carry these ids before
		// onFinishInflate looks them up.
		AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.handle, "@id/content")
				.addAttribute(android.R.attr.content, "@id/auction_detail").addAttribute(android.R.attr.orientation, "horizontal")
				.addAttribute(android.R.attr.topOffset, "10px").build();
		View handle = new View(app()), content = new View(app());
		handle.setId(R.id.content);
		content.setId(R.id.auction_detail);
		content.setMinimumWidth(50);
		content.setMinimumHeight(40);
		// An anonymous subclass's initializer can call the protected onFinishInflate after both
		// children are added, as inflation would.
		MySlidingDrawer drawer = new MySlidingDrawer(app(), attrs) {{
			addView(handle, new ViewGroup.LayoutParams(20, 30));
			addView(content);
			onFinishInflate();
		}};
		drawer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		// Width 80 is handle 20 plus offset 10 plus content 50, and height 40 is the taller of
		// content 40 and handle 30.
		assertEquals(80, drawer.getMeasuredWidth());
		assertEquals(40, drawer.getMeasuredHeight());
	}
}
