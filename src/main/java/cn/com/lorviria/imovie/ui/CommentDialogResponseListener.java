/*
 * Volley success callback for a comment post from CommentDialogActivity: it checks the JSON code
 * and message, and on success marks appContext as having posted, closes the activity and records
 * commentId with appContext.getUserId() through ImoveDatabaseHelper. type and commentId are fixed
 * when the listener is built and only decide which column the record uses.
 */
package cn.com.lorviria.imovie.ui;

import android.content.ContentValues;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ImoveDatabaseHelper;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

 final class CommentDialogResponseListener implements Listener<JSONObject>{
	final CommentDialogActivity activity;
	private final int type;
	private final int commentId;
	
	CommentDialogResponseListener(CommentDialogActivity activity, int type,  int commentId){
		this.activity = activity;
		this.type = type;
		this.commentId = commentId;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			// getString throws a JSONException when a key is missing, which lands in the catch and
			// shows the data-error message.
			String code = response.getString("code");
			String message = response.getString("message");
			// Both message "success" and code "200" are required for the success path.
			if (message.equals("success") && code.equals("200")) {
				CommonHelper.showMessage(activity, "发表成功");
				activity.appContext.setCommentPosted(true);
				// finish() does not end this method, so the local insert below still runs.
				activity.finish();
				//添加到本地sqlite上
				ImoveDatabaseHelper helper = new ImoveDatabaseHelper(activity);
				ContentValues values = new ContentValues();
				// Type 0 is recorded under "pinglun"; any other type under "zhuiping".
				if(type == 0){
					values.put("pinglun", commentId);
				}else{
					values.put("zhuiping", commentId);
				}
				values.put("loginid", activity.appContext.getUserId());
				helper.insertRecord(values);
				// A new helper is opened for this one insert and closed right after it.
				helper.close();
				
			}else{
				CommonHelper.showMessage(activity, "发表失败，请稍后重试");
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonHelper.showMessage(activity, "发表失败，请检查网络数据");
		} finally {
			// The dialog is dismissed on every path.
			activity.progressDialog.dismiss();
		}
	}

}
