/*
 * On a failed Volley request, CinemaInfoActivity gets the fixed network-failure message and its
 * progressDialog dismissed, and since the VolleyError is not read, timeouts and server errors look
 * alike.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import cn.com.lorviria.imovie.common.CommonHelper;

//影院评论加载失败的ErrorListener实例
 final class CinemaInfoErrorListener implements ErrorListener{
	final CinemaInfoActivity activity;
	CinemaInfoErrorListener(CinemaInfoActivity activity){
		this.activity = activity;
	}

	/**
	 * Shows the network message and dismisses the loading dialog.
	 */
	@Override
	public void onErrorResponse(VolleyError e) {
		CommonHelper.showMessage(activity, "网络连接失败，请检查网络设置");
		activity.progressDialog.dismiss();
	}

}
