package cn.com.lorviria.imovie.ui;

import cn.com.lorviria.imovie.model.GiftPage;

import com.android.volley.Response;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 数据响应监听器
 */
final class ExchangeListResponseListener implements Response.Listener<JSONObject> {
    final ExchangeActivity activity;
    private final HashMap params;
    private final int listType;

    ExchangeListResponseListener(ExchangeActivity exchangeActivity, HashMap params, int listType) {
        activity = exchangeActivity;
        this.params = params;
        this.listType = listType;
    }

    /**
     * Builds the page from the response and hands it to handleGiftList. If parsing or updating throws,
     * only the progress dialog is dismissed.
     */
    @Override
    public final void onResponse(JSONObject response) {
        try {
            GiftPage giftPage = activity.appContext.getExchangeList(response, params);
            ExchangeActivity.handleGiftList(activity, giftPage.getGifts().size(), giftPage, listType, giftPage.getLastPageNumber());
        } catch (Exception e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }
}
