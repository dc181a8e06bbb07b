/*
 * Volley error callback for the cancel-like request. It reaches the adapter through the
 * SupportClickListener host, shows a connectivity message on that adapter's context and dismisses
 * that adapter's progress dialog.
 */
package cn.com.lorviria.imovie.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.com.lorviria.imovie.common.CommonHelper;

/**
 * Volley error callback for the cancel-like request made from SupportClickListener.
 */
final class CancelZanErrorListener implements Response.ErrorListener {
  final SupportClickListener host;

  CancelZanErrorListener(SupportClickListener host) {
    this.host = host;
  }

  /**
   * Any failure shows the connectivity message and dismisses the progress dialog.
   */
  public final void onErrorResponse(VolleyError error) {
    CommonHelper.showMessage(this.host.adapter.context, "网络连接失败，请检查网络设置");
    host.adapter.progressDialog.dismiss();
  }
}
