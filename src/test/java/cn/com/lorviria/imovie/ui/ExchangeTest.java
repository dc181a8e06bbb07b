/*
 * Robolectric tests of the points gift shop and the member record lists, run against a
 * FilmSiteServer that Members hands this class before its tests and takes back after them.
 * giftList opens the shop and waits for the list tag to reach 3, which these tests treat as fully
 * loaded; 2 marks a further page loading and 1 means ready to load again. An exchange runs from a
 * gift row through AddressActivity, whose three region spinners fill one after another, to a
 * server call that takes the gift's points.
 */
package cn.com.lorviria.imovie.ui;

import static cn.com.lorviria.imovie.ui.Members.app;
import static cn.com.lorviria.imovie.ui.Members.setText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.lorviria.imovie.FilmSite;
import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.db.AddressItem;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import filmsite.FilmSiteServer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {

	/**
	 * Shared by every test in the class: it is created once in startSite and released once in
	 * stopSite.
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

	private static String rowText(BaseAdapter adapter, int position, int id) {
		// Builds a fresh row with no convertView and no parent, so each call reflects the
		// adapter's current data.
		return ((TextView) adapter.getView(position, null, null).findViewById(id)).getText().toString();
	}

	private static ExchangeActivity giftList() {
		ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
		// The tag becomes 3 only once all gifts have arrived; reading the adapter before that
		// could see an empty or partial list.
		FilmSite.await(() -> Integer.valueOf(3).equals(exchange.listView.getTag()));
		return exchange;
	}

	/** Picks a region the way a finger does: select, then let the spinners lay out and report it. */
	private static void pick(AddressActivity address, int spinner, String name) {
		Spinner view = address.findViewById(spinner);
		// The loop keeps scanning after a match, so with a repeated name the last matching item
		// stays selected.
		for (int i = 0; i < view.getCount(); i++) {
			if (((AddressItem) view.getItemAtPosition(i)).getName().equals(name)) {
				view.setSelection(i);
			}
		}
		// Idling 100 ms lets the selection callback run, which fills the next spinner and updates
		// the address built so far.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void giftListShowsTheGiftsAndTheirPoints() {
		ExchangeActivity exchange = giftList();
		assertEquals(3, exchange.giftAdapter.getCount());
		assertEquals("电影主题马克杯", rowText(exchange.giftAdapter, 0, R.id.item_exchange_title));
		assertEquals("(需300积分)", rowText(exchange.giftAdapter, 0, R.id.item_exchage_points));
		assertEquals("已加载全部", exchange.footerText.getText().toString());
	}

	@Test
	public void aFailedLoadMoreOfGiftsLeavesTheListReadyToLoadAgain() throws Exception {
		ExchangeActivity exchange = giftList();
		// The page number is kept so the test can show that a failed request leaves it unchanged.
		int page = exchange.pageNumber;
		FilmSite.awaitUnreachable(() -> {
			exchange.listView.setTag(2); // as the scroll listener does before it loads more
			exchange.loadPage(page, 3);
		}, () -> !Integer.valueOf(2).equals(exchange.listView.getTag()));
		// Tag back at 1 with the page unchanged means the next scroll asks for the same page
		// again.
		assertEquals(1, exchange.listView.getTag());
		assertEquals(page, exchange.pageNumber);
	}

	@Test
	public void exchangeRefusesTooFewPointsAndBadFieldsThenTakesThePoints() {
		Members.logIn(Members.MOBILE, Members.PASSWORD);
		double before = app().getUserInfo().getPoint();
		ExchangeActivity exchange = giftList();
		// Gift 2 costs more points than the member has, so its button only shows a toast and
		// starts nothing.
		exchange.giftAdapter.getView(2, null, null).findViewById(R.id.item_exchange_btn_exchange).performClick();
		assertEquals("当前用户积分不足", ShadowToast.getTextOfLatestToast());
		exchange.giftAdapter.getView(1, null, null).findViewById(R.id.item_exchange_btn_exchange).performClick();
		// Gift 1's button starts the address screen, and the test builds that screen from the same
		// intent.
		Intent intent = shadowOf(exchange).getNextStartedActivity();

		AddressActivity address = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
		// Idling after setup lets the province spinner fill before pick searches it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		pick(address, R.id.address_province, "广东省");
		pick(address, R.id.address_city, "深圳市");
		pick(address, R.id.address_district, "南山区");
		assertEquals("广东省深圳市南山区", address.fullAddress);

		// Submitting checks the fields in order: an empty consignee is reported first, then the
		// malformed mobile number once the other fields are filled.
		address.findViewById(R.id.address_submit).performClick();
		assertEquals("收货人姓名不能为空", ShadowToast.getTextOfLatestToast());
		setText(address, R.id.address_consignee, "李明");
		setText(address, R.id.address_mobile, "12345");
		setText(address, R.id.address_address, "科技园路1号");
		address.findViewById(R.id.address_submit).performClick();
		assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());

		setText(address, R.id.address_mobile, "13912345678");
		address.findViewById(R.id.address_submit).performClick();
		// The address screen finishes only after the server accepts the exchange.
		FilmSite.await(address::isFinishing);
		assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
		// Gift 1 costs 200 points, and the member's stored points drop by exactly that.
		assertEquals(before - 200, app().getUserInfo().getPoint(), 0.001);
	}

	@Test
	public void recordListsShowPointsExchangesBidsAndPayments() {
		Members.logIn(Members.MOBILE, Members.PASSWORD);
		String[] titles = {"积分明细", "积分兑换记录", "出价记录", "付款记录"};
		for (int type = 0; type < 4; type++) {
			// Types 0 to 3 select the four record lists whose titles are listed above; activityId
			// 8 is passed with every type.
			Intent intent = new Intent(app(), ExchangeRecordsActivity.class).putExtra("type", type).putExtra("activityId", 8);
			ExchangeRecordsActivity records = Robolectric.buildActivity(ExchangeRecordsActivity.class, intent).setup().get();
			// A tag of 3 or more marks the list as loaded; the null check covers the time before
			// the first load sets a tag.
			FilmSite.await(() -> records.listView.getTag() != null && (Integer) records.listView.getTag() >= 3);
			assertEquals(titles[type], ((TextView) records.findViewById(R.id.title)).getText().toString());
			if (type == 0) {
				assertEquals(app().getUserInfo().getPoint().toString(), ((TextView) records.findViewById(R.id.points)).getText().toString());
				// The points detail header shows the member's current points, and its last row is
				// the registration bonus entry.
				assertEquals("注册赠送", rowText(records.recordAdapter, records.records.size() - 1, R.id.record_list_item_row1));
			}
			if (type == 3) {
				boolean deposit = false;
				for (int i = 0; i < records.records.size(); i++) {
					View row = records.recordAdapter.getView(i, null, null);
					// The payment list must hold a row whose status text is 9001 and whose second
					// line names a deposit; once any row matches, deposit stays true.
					deposit |= "9001".equals(((TextView) row.findViewById(R.id.status)).getText().toString())
							&& "保证金".equals(((TextView) row.findViewById(R.id.record_list_item_row2)).getText().toString());
				}
				assertTrue(deposit);
			}
		}
	}
}
