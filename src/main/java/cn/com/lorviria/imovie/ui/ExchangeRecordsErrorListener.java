/*
 * Handles a failed e-ticket records request. It calls getEticketList with a null response and the
 * original params, then hands the page, the list type and its last page number to
 * ExchangeRecordsActivity.onRecordsLoaded. If that throws, only the loading dialog is dismissed.
 */
package cn.com.lorviria.imovie.ui;

import cn.com.lorviria.imovie.model.EticketList;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

/**
 * 数据异常监听器
 */
final class ExchangeRecordsErrorListener implements Response.ErrorListener {
    final ExchangeRecordsActivity activity;
    private final HashMap params;
    /**
     * listType is not read here; it is only passed through to onRecordsLoaded.
     */
    private final int listType;

    ExchangeRecordsErrorListener(ExchangeRecordsActivity exchangeRecordsActivity, HashMap params, int listType) {
        activity = exchangeRecordsActivity;
        this.params = params;
        this.listType = listType;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        try {
            EticketList eticketPage = activity.appContext.getEticketList(null, params);
            // Without cached records the load counts as failed (-1), so the list can load the page again.
            ExchangeRecordsActivity.onRecordsLoaded(activity, eticketPage.getRecords().isEmpty() ? -1 : eticketPage.getRecords().size(), eticketPage, listType, eticketPage.getLastPageNumber());
        } catch (Exception e) {
            e.printStackTrace();
            activity.loadingDialog.dismiss();
        }
    }
}
