package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

//未做任何操作的ErrorListener实例
 final class NoOpErrorListener implements ErrorListener{
	final CinemaInfoActivity activity;
	NoOpErrorListener(CinemaInfoActivity activity){
		this.activity = activity;
	}

	/**
	 * Errors are dropped; nothing is shown and nothing is dismissed.
	 */
	@Override
	public void onErrorResponse(VolleyError e) {}

}
