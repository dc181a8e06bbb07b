/*
 * Handles a failed cinema-list request. It rebuilds a CinemaByArea by calling getTheaterList with
 * a null response and the original params, then hands it to FilmAddressActivity.onCinemasLoaded.
 * If that throws, only the loading dialog is dismissed.
 */
package cn.com.lorviria.imovie.ui;

import cn.com.lorviria.imovie.model.CinemaByArea;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

/**
 * 影院数据异常监听器
 */
final class FilmAddressErrorListener implements Response.ErrorListener {
    final FilmAddressActivity activity;
    private final HashMap params;

    FilmAddressErrorListener(FilmAddressActivity filmAddressActivity, HashMap params) {
        activity = filmAddressActivity;
        this.params = params;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        try {
            CinemaByArea cinemaByArea = activity.appContext.getTheaterList(null, params);
            FilmAddressActivity.onCinemasLoaded(activity, cinemaByArea);
        } catch (Exception e) {
            e.printStackTrace();
            activity.loadingDialog.dismiss();
        }
    }
}
