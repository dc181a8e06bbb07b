/*
 * Volley error callback for the cinemas-by-area request. It logs the error, then still asks the
 * app context to build a CinemaByArea from a null body and the params captured at construction.
 * The result goes to MainActivity.showCinemas.
 */
package cn.com.lorviria.imovie;

import cn.com.lorviria.imovie.model.CinemaByArea;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

/**
 * Handles a failed cinemas-by-area request; the list is still built and shown.
 */
final class CinemaListErrorListener implements Response.ErrorListener {
	final MainActivity activity;
	private final HashMap params;

	CinemaListErrorListener(MainActivity activity, HashMap params) {
		this.activity = activity;
		this.params = params;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		System.out.println("异常" + error);
		try {
			// null goes in place of a body, together with the same params.
			CinemaByArea cinemaList = activity.appContext.getTheaterList(
					null, params);
			MainActivity.showCinemas(activity, cinemaList);
		} catch (Exception e) {
			e.printStackTrace();
			activity.progressDialog.dismiss();
		}

	}
}
