/*
 * Volley success callback for the cinemas-by-area request. The response is cast to a JSONObject
 * and logged. The app context then parses it, together with the params captured at construction,
 * into a CinemaByArea, which MainActivity.showCinemas displays.
 */
package cn.com.lorviria.imovie;

import cn.com.lorviria.imovie.model.CinemaByArea;

import com.android.volley.Response;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Handles the cinemas-by-area response; params are the request parameters and go to the parser
 * with the body.
 */
final class CinemaListResponseListener implements Response.Listener {
	final MainActivity activity;
	private final HashMap params;

	CinemaListResponseListener(MainActivity activity, HashMap params) {
		this.activity = activity;
		this.params = params;
	}

	@Override
	public final void onResponse(Object response) {
		// The cast sits outside the try, so a response that is not a JSONObject throws here
		// without dismissing the dialog.
		JSONObject json = (JSONObject) response;
		try {
			System.out.println("结果" + json);
			CinemaByArea cinemaList = activity.appContext.getTheaterList(
					json, params);
			MainActivity.showCinemas(activity, cinemaList);
		} catch (Exception e) {
			// The dialog is dismissed here only when parsing or display throws.
			e.printStackTrace();
			activity.progressDialog.dismiss();
		}

	}
}
