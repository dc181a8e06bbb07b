/*
 * Turns a records response into an EticketList using getEticketList with the request's params. It
 * passes the record count, the page, the list type and the last page number to
 * ExchangeRecordsActivity.onRecordsLoaded. Unlike the error listener, an empty page is reported as
 * 0 rather than -1. Any exception only dismisses the loading dialog.
 */
package cn.com.lorviria.imovie.ui;

import cn.com.lorviria.imovie.model.EticketList;

import com.android.volley.Response;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 数据响应监听器
 */
final class ExchangeRecordsResponseListener implements Response.Listener<JSONObject> {
    final ExchangeRecordsActivity activity;
    private final HashMap params;
    private final int listType;

    ExchangeRecordsResponseListener(ExchangeRecordsActivity exchangeRecordsActivity, HashMap params, int listType) {
        activity = exchangeRecordsActivity;
        this.params = params;
        this.listType = listType;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            EticketList eticketPage = activity.appContext.getEticketList(response, params);
            ExchangeRecordsActivity.onRecordsLoaded(activity, eticketPage.getRecords().size(), eticketPage, listType, eticketPage.getLastPageNumber());
        } catch (Exception e) {
            e.printStackTrace();
            activity.loadingDialog.dismiss();
        }
    }
}
