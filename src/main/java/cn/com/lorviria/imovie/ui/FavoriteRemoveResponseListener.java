/*
 * Handles the server reply to removing a cinema from favourites, with the same success test as the
 * add listener. On success the button icon reverts, local rows for this cinema and user are
 * deleted, the stored favourite count drops by one and attentionCancelled is set on the app
 * context. A refusal shows the server's message, an exception shows a network error, and the
 * dialog is always dismissed.
 */
package cn.com.lorviria.imovie.ui;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ImoveDatabaseHelper;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

final class FavoriteRemoveResponseListener implements Listener<JSONObject> {
	final CinemaInfoActivity activity;
	private final  int cinemaId;
	FavoriteRemoveResponseListener(CinemaInfoActivity activity, int cinemaId){
		this.activity = activity;
		this.cinemaId = cinemaId;
	}
	@Override
	public void onResponse(JSONObject response) {
		try {
			String code = response.getString("code");
			String message = response.getString("message");
			if (message.equals("success") && code.equals("200")) {
				CommonHelper.showMessage(activity, "取消收藏成功");
				activity.favoriteButton.setImageResource(R.drawable.attention_save_img_btn0);
				// 删除本地sqlite上的信息
				ImoveDatabaseHelper helper = new ImoveDatabaseHelper(activity);
				// Both placeholders must match, so rows for this cinema under other user ids stay
				// in the table.
				helper.deleteRecords("shoucang=? and loginid=?",new String[] { String.valueOf(cinemaId),String.valueOf(activity.appContext.getUserId()) });
				helper.close();
				int cinemaNum = Integer.parseInt(activity.appContext.getValue("user.cinemaNum"));
				activity.appContext.saveValue("user.cinemaNum", String.valueOf(--cinemaNum));
				activity.isFavorite = false;
				activity.favoriteButton.setImageResource(R.drawable.attention_save_img_btn0);
				activity.appContext.attentionCancelled=true;
			}else{
				CommonHelper.showMessage(activity, "取消收藏失败，"+message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonHelper.showMessage(activity, "取消收藏失败，请检查网络数据");
		} finally {
			activity.progressDialog.dismiss();
		}
	}
}
