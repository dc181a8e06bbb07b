/*
 * Reloads the e-ticket records from the start when a reload finishes. The page number is reset
 * first, so loadRecords reads the reset value, and list type 2 is used.
 */
package cn.com.lorviria.imovie.ui;

/**
 * 重新加载数据回调监听器
 */
final class ExchangeRecordsReloadListener implements OnDoneCallback {
    final ExchangeRecordsActivity activity;

    ExchangeRecordsReloadListener(ExchangeRecordsActivity exchangeRecordsActivity) {
        activity = exchangeRecordsActivity;
    }

    @Override
    public final void onDone() {
        ExchangeRecordsActivity.resetPageNumber(activity);
        activity.loadRecords(activity.pageNumber, 2);
    }

}
