/*
 * Maps each clickable item of the sliding menu to an activity to open. Most items require a
 * logged-in user; without one, CommonHelper.startLoginActivity runs instead and intent stays null,
 * so nothing else starts. Some items share a target activity and differ only in the "type" extra
 * passed to it. A view id with no case also leaves intent null, so the click does nothing.
 */
package cn.com.lorviria.imovie;

import android.content.Intent;
import android.view.View;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.ui.AuctionActivity;
import cn.com.lorviria.imovie.ui.AuctionRecordActivity;
import cn.com.lorviria.imovie.ui.BindingActivity;
import cn.com.lorviria.imovie.ui.BuyingActivity;
import cn.com.lorviria.imovie.ui.CinemaFavoritesActivity;
import cn.com.lorviria.imovie.ui.ExchangeActivity;
import cn.com.lorviria.imovie.ui.ExchangeRecordsActivity;
import cn.com.lorviria.imovie.ui.FilmFavoritesActivity;
import cn.com.lorviria.imovie.ui.GrabActivity;
import cn.com.lorviria.imovie.ui.HelpActivity;
import cn.com.lorviria.imovie.ui.IndentActivity;
import cn.com.lorviria.imovie.ui.MyAccountActivity;

final class NavigationClickListener implements View.OnClickListener {
	final MainActivity activity;

	NavigationClickListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		// Stays null on the login path and for unknown ids; the check after the switch uses that
		// to decide whether to start anything.
		Intent intent = null;
		switch (v.getId()) {
		// The full order list opens IndentActivity with type 0; the unpaid-count button below
		// opens the same activity with type 1.
		case R.id.menu_lay_indent_all:
			if (activity.appContext.isUserLoggedIn()) {
				intent = new Intent(activity, IndentActivity.class);
				intent.putExtra("type", 0);
			} else {
				CommonHelper.startLoginActivity(activity);
			}
			break;
		case R.id.menu_indent_unpay_count:
			if (activity.appContext.isUserLoggedIn()) {
				intent = new Intent(activity, IndentActivity.class);
				intent.putExtra("type", 1);
			} else {
				CommonHelper.startLoginActivity(activity);
			}
			break;
		// Both favourites entries check login and open their own list activity without extras.
		case R.id.menu_lay_favourite_cinema:
			if (activity.appContext.isUserLoggedIn()) {
				intent = new Intent(activity, CinemaFavoritesActivity.class);
			} else {
				CommonHelper.startLoginActivity(activity);
			}
			break;
		case R.id.menu_lay_favourite_film:
			if (activity.appContext.isUserLoggedIn()) {
				intent = new Intent(activity, FilmFavoritesActivity.class);
			} else {
				CommonHelper.startLoginActivity(activity);
			}
			break;
		case R.id.menu_lay_buying:
			if (activity.appContext.isUserLoggedIn()) {
				intent = new Intent(activity, BuyingActivity.class);
			} else {
				CommonHelper.startLoginActivity(activity);
			}
			break;

		// The grab and auction lists open without a login check, unlike their neighbours.
		case R.id.menu_lay_grab:
			intent = new Intent(activity, GrabActivity.class);
			break;
		case R.id.menu_lay_auction:
			intent = new Intent(activity, AuctionActivity.class);
			break;
		// The auction record entry, unlike the auction list above, needs a logged-in user.
		case R.id.menu_lay_auction_record:
			if (activity.appContext.isUserLoggedIn()) {
				intent = new Intent(activity, AuctionRecordActivity.class);
			} else {
				CommonHelper.startLoginActivity(activity);
			}
			break;
		case R.id.menu_lay_my_account:
			if (activity.appContext.isUserLoggedIn()) {
				intent = new Intent(activity, MyAccountActivity.class);
			} else {
				CommonHelper.startLoginActivity(activity);
			}
			break;
		case R.id.menu_lay_bind_member:
			if (activity.appContext.isUserLoggedIn()) {
				intent = new Intent(activity, BindingActivity.class);
			} else {
				CommonHelper.startLoginActivity(activity);
			}
			break;
		// Order points open ExchangeRecordsActivity with type 0; the unused-points entry below
		// opens it with type 1.
		case R.id.menu_lay_order_point:
			if (activity.appContext.isUserLoggedIn()) {
				intent = new Intent(activity, ExchangeRecordsActivity.class);
				intent.putExtra("type", 0);
			} else {
				CommonHelper.startLoginActivity(activity);
			}
			break;

		// The exchange page itself opens without a login check.
		case R.id.menu_lay_exchange_point:
			intent = new Intent(activity, ExchangeActivity.class);
			break;

		case R.id.menu_lay_exchange_point_unused:
			if (activity.appContext.isUserLoggedIn()) {
				intent = new Intent(activity, ExchangeRecordsActivity.class);
				intent.putExtra("type", 1);
			} else {
				CommonHelper.startLoginActivity(activity);
			}
			break;

		// Both help buttons open HelpActivity without a login check, choosing the page with type 1
		// for exchanging and type 2 for ordering.
		case R.id.menu_btn_how_exchange:
			intent = new Intent(activity, HelpActivity.class);
			intent.putExtra("type", 1);
			break;

		case R.id.menu_btn_how_order:
			intent = new Intent(activity, HelpActivity.class);
			intent.putExtra("type", 2);
			break;
		}
		if (intent != null) {
			activity.startActivity(intent);
		}
	}
}
