/*
 * Handles the user-info response. When code is "200" and message is "success", it reads the point
 * total and six counts from data, writes them into the sliding menu's views and saves the point
 * text under user.point. Any other code or message is shown to the user as is, and a parse or
 * lookup failure shows a network error message. The progress dialog is dismissed in every case.
 */
package cn.com.lorviria.imovie;

import android.widget.Button;
import android.widget.TextView;

import cn.com.lorviria.imovie.common.CommonHelper;

import com.android.volley.Response;

import org.json.JSONObject;

final class UserInfoResponseListener implements Response.Listener {
	final MainActivity activity;

	UserInfoResponseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		try {
			// getString throws when code or message is missing, which sends control to the catch
			// block and its network message.
			String code = json.getString("code");
			String message = json.getString("message");
			// Both conditions must hold; a code of 200 paired with any other message is treated as
			// an error.
			if (message.equals("success") && code.equals("200")) {
				JSONObject jsonData = json.getJSONObject("data");
				Double point = jsonData.getDouble("point");
				int cinemaNum = jsonData.getInt("cinemaNum");
				int filmNum = jsonData.getInt("filmNum");
				int orderNum = jsonData.getInt("orderNum");
				int buyingNum = jsonData.getInt("buyingNum");
				int auctionNum = jsonData.getInt("auctionNum");
				int exchangeNum = jsonData.getInt("exchangeNum");

				TextView pointView = (TextView) activity
						.findViewById(R.id.menu_user_point);
				// The point is read as a double, so a total of 120 is shown and saved as 120.0.
				String res = point.toString();
				pointView.setText(res);
				// The displayed text is the same string saved, so the stored value keeps the
				// decimal form.
				activity.appContext.saveValue("user.point", res);
				((TextView) activity.findViewById(R.id.menu_cinema_count))
						.setText(cinemaNum + "");
				((TextView) activity.findViewById(R.id.menu_film_count))
						.setText(filmNum + "");
				((Button) activity.findViewById(R.id.menu_indent_unpay_count))
						.setText(orderNum + "单未付款");
				((TextView) activity.findViewById(R.id.menu_buying_count))
						.setText(buyingNum + "");
				((TextView) activity.findViewById(R.id.menu_auction_count))
						.setText(auctionNum + "");
				((TextView) activity.findViewById(R.id.menu_exchange_count))
						.setText(exchangeNum + "");
			} else {
				CommonHelper.showMessage(activity, message);
			}

		} catch (Exception e) {
			e.printStackTrace();
			CommonHelper.showMessage(activity, "相关数据获取失败，请检查网络数据");
		} finally {
			activity.progressDialog.dismiss();
		}
	}
}
