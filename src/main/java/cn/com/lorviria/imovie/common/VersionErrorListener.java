/*
 * Handles a failed version request by reading and replacing the progressDialog and messageDialog
 * fields held by VersionChecker, so the two classes share that dialog state.
 */
package cn.com.lorviria.imovie.common;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 获取版本信息失败：手动检查（进度框显示中）时提示，自动检查时不提示
 */
final class VersionErrorListener implements Response.ErrorListener {
	final VersionChecker versionChecker;

	VersionErrorListener(VersionChecker versionChecker) {
		this.versionChecker = versionChecker;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		if (versionChecker.progressDialog == null || !versionChecker.progressDialog.isShowing()) {
			return;
		}
		// The field is set to null after dismiss so later callbacks see no showing dialog and stay
		// silent.
		versionChecker.progressDialog.dismiss();
		versionChecker.progressDialog = null;
		// An earlier message dialog is closed first, so at most one stays open; the new one is
		// stored so later calls can close it.
		if (versionChecker.messageDialog != null) {
			versionChecker.messageDialog.dismiss();
			versionChecker.messageDialog = null;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(versionChecker.context);
		builder.setTitle("系统提示");
		builder.setMessage("无法获取版本更新信息");
		builder.setPositiveButton("确定", null);
		versionChecker.messageDialog = builder.create();
		versionChecker.messageDialog.show();
	}
}
