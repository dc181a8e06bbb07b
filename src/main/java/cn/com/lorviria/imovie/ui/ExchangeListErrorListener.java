/*
 * Handles a failed gift-list request. It calls getExchangeList with a null response and the
 * original request's params, then passes the resulting page, the list type and the page's last
 * page number to ExchangeActivity.handleGiftList. If building or handling the page throws, only
 * the progress dialog is dismissed.
 */
package cn.com.lorviria.imovie.ui;

import cn.com.lorviria.imovie.model.GiftPage;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

/**
 * 数据异常监听器
 */
final class ExchangeListErrorListener implements Response.ErrorListener {
    final ExchangeActivity activity;
    private final HashMap params;
    private final int listType;

    ExchangeListErrorListener(ExchangeActivity exchangeActivity, HashMap params, int listType) {
        activity = exchangeActivity;
        this.params = params;
        this.listType = listType;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        try {
            GiftPage giftPage = activity.appContext.getExchangeList(null, params);
            // Without cached gifts the load counts as failed (-1), so the list can load the page again.
            ExchangeActivity.handleGiftList(activity, giftPage.getGifts().isEmpty() ? -1 : giftPage.getGifts().size(), giftPage, listType, giftPage.getLastPageNumber());
        } catch (Exception e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }
}
