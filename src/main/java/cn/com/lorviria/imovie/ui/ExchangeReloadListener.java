/*
 * Restarts the gift list when a reload finishes. resetPage runs first so that loadPage reads the
 * reset page number, and list type 2 is used.
 */
package cn.com.lorviria.imovie.ui;

/**
 * 重新加载数据回调监听器
 */
final class ExchangeReloadListener implements OnDoneCallback {
    final ExchangeActivity activity;

    ExchangeReloadListener(ExchangeActivity exchangeActivity) {
        activity = exchangeActivity;
    }

    @Override
    public final void onDone() {
        ExchangeActivity.resetPage(activity);
        activity.loadPage(activity.pageNumber, 2);
    }
}
