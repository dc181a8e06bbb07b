/*
 * Volley success callback for the cinema detail request: it casts the response to a JSONObject,
 * has the app context build a CinemaDetail from it and the captured params, and hands that to the
 * activity's static showCinemaDetail.
 */
package cn.com.lorviria.imovie.ui;

import java.util.HashMap;

import org.json.JSONObject;

import cn.com.lorviria.imovie.model.CinemaDetail;

final class CinemaDetailResponseListener implements com.android.volley.Response.Listener {

    final CinemaDetailActivity activity;
    private final HashMap params;

    CinemaDetailResponseListener(CinemaDetailActivity activity, HashMap hashmap) {
        this.activity = activity;
        params = hashmap;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonobject = (JSONObject) response;
        try {
            // Prints the raw JSON to standard output before parsing.
            System.out.println("结果" + jsonobject);
            CinemaDetail cinemaDetail = activity.appContext.getCinema(jsonobject, params);
            CinemaDetailActivity.showCinemaDetail(activity, cinemaDetail);
        } catch (Exception exception) {
            exception.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }
}
