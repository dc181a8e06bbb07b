/*
 * Prints the raw cinema-list response to standard output, then builds a CinemaByArea from it using
 * getTheaterList and the request's params. The result goes to FilmAddressActivity.onCinemasLoaded.
 * Any exception only dismisses the loading dialog.
 */
package cn.com.lorviria.imovie.ui;

import cn.com.lorviria.imovie.model.CinemaByArea;

import com.android.volley.Response;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 影院数据响应监听器
 */
final class FilmAddressResponseListener implements Response.Listener<JSONObject> {
    final FilmAddressActivity activity;
    private final HashMap params;

    FilmAddressResponseListener(FilmAddressActivity filmAddressActivity, HashMap params) {
        activity = filmAddressActivity;
        this.params = params;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            System.out.println("结果"+response);
            CinemaByArea cinemaByArea = activity.appContext.getTheaterList(response, params);
            FilmAddressActivity.onCinemasLoaded(activity, cinemaByArea);
        } catch (Exception e) {
            e.printStackTrace();
            activity.loadingDialog.dismiss();
        }
    }
}
