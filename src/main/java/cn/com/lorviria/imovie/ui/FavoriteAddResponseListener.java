/*
 * Handles the server reply to a request to save a cinema as a favourite. Success requires message
 * "success" and code "200". On success the button icon changes, a row pairing cinema and user id
 * is written to local SQLite, the stored favourite count rises by one and the activity is marked
 * as favourited. Any other reply or exception shows a failure message, and the progress dialog is
 * dismissed on every path.
 */
package cn.com.lorviria.imovie.ui;

import android.content.ContentValues;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ImoveDatabaseHelper;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

final  class FavoriteAddResponseListener implements Listener<JSONObject>{
	final CinemaInfoActivity activity;
	private final int cinemaId;
	
	FavoriteAddResponseListener(CinemaInfoActivity activity,int cinemaId){
		this.activity = activity;
		this.cinemaId =cinemaId;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			String code = response.getString("code");
			String message = response.getString("message");
			if (message.equals("success") && code.equals("200")) {
				CommonHelper.showMessage(activity, "收藏成功");
				activity.favoriteButton.setImageResource(R.drawable.attention_saved_img_btn0);
				//存到本地sqlite上
				ImoveDatabaseHelper helper = new ImoveDatabaseHelper(activity);
				ContentValues values = new ContentValues();
				values.put("shoucang", cinemaId);
				values.put("loginid", activity. appContext.getUserId());
				helper.insertRecord(values);
				helper.close();
				// The count is stored as a string, so it is parsed, incremented and saved back;
				// for example, "4" becomes "5".
				int cinemaNum = Integer.parseInt(activity.appContext.getValue("user.cinemaNum"));
				activity.appContext.saveValue("user.cinemaNum", String.valueOf(++cinemaNum));
				activity.isFavorite = true;
				activity.favoriteButton.setImageResource(R.drawable.attention_saved_img_btn0);
				activity.appContext.attentionCancelled=false;
			}else{
				CommonHelper.showMessage(activity, "收藏失败，请稍后重试");
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonHelper.showMessage(activity, "收藏失败，请检查网络数据");
		} finally {
			activity.progressDialog.dismiss();
		}
	}

}
