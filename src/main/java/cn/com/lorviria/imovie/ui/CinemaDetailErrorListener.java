/*
 * Volley error callback for the cinema detail request: it passes null in place of a JSON response,
 * with the same request params, to getCinema and shows the resulting CinemaDetail exactly as a
 * success would.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.VolleyError;

import java.util.HashMap;

import cn.com.lorviria.imovie.model.CinemaDetail;

final class CinemaDetailErrorListener implements com.android.volley.Response.ErrorListener {

    final CinemaDetailActivity activity;
    private final HashMap params;

    CinemaDetailErrorListener(CinemaDetailActivity activity, HashMap hashmap) {
        this.activity = activity;
        params = hashmap;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        try {
            CinemaDetail cinemaDetail = activity.appContext.getCinema(null, params);
            CinemaDetailActivity.showCinemaDetail(activity, cinemaDetail);
        } catch (Exception exception) {
            exception.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }
}
