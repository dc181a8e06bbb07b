/*
 * Volley success callback for the version request. It parses the JSON into AppUpdate and, when the
 * code is "200", compares the server's version string with the installed versionCode. A different
 * value stores the URL and notes on the VersionChecker and shows an update dialog wired to
 * UpdateConfirmListener and CancelClickListener. Otherwise, or with a non-200 code, a user-started
 * check shows an up-to-date notice. Any exception inside the try shows a could-not-fetch notice
 * regardless of showErrors.
 */
package cn.com.lorviria.imovie.common;

import android.app.AlertDialog;
import android.text.Html;

import cn.com.lorviria.imovie.model.AppUpdate;

import com.android.volley.Response;

import org.json.JSONObject;

final class VersionResponseListener implements Response.Listener<Object> {
	final VersionChecker versionChecker;
	private final boolean showErrors;

	VersionResponseListener(VersionChecker versionChecker, boolean showErrors) {
		this.versionChecker = versionChecker;
		this.showErrors = showErrors;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		try {
			// A non-null progress dialog that is no longer showing means the user cancelled the
			// visible check, so the result is dropped.
			if (showErrors && versionChecker.progressDialog != null
					&& !versionChecker.progressDialog.isShowing()) {
				return;
			}
			// Clearing the field lets the next checkUpdate open a fresh progress dialog.
			if (showErrors && versionChecker.progressDialog != null) {
				versionChecker.progressDialog.dismiss();
				versionChecker.progressDialog = null;
			}
			AppUpdate appUpdate = AppUpdate.parse(json);
			if (appUpdate.getCode().equals("200")) {
				String currentVersion = String
						.valueOf(versionChecker.versionCode);
				// Any mismatch counts as an update, including an older server version; e.g. server
				// "15" prompts with installed 14 and with 16 alike.
				if (!appUpdate.getVersion().equals(currentVersion)) {
					versionChecker.downloadUrl = appUpdate.getUrl();
					versionChecker.updateMessage = appUpdate.getContent();
					AlertDialog.Builder builder = new AlertDialog.Builder(
							versionChecker.context);
					builder.setTitle("软件版本更新");
					builder.setMessage(
							Html.fromHtml(versionChecker.updateMessage));
					builder.setPositiveButton("立即更新",
							new UpdateConfirmListener(versionChecker));
					builder.setNegativeButton("以后再说",
							new CancelClickListener(versionChecker));
					versionChecker.updateDialog = builder.create();
					versionChecker.updateDialog.show();
				} else if (showErrors) {
					// The previous message dialog is dismissed first, so messageDialog always
					// refers to the one on screen.
					if (versionChecker.messageDialog != null) {
						versionChecker.messageDialog.dismiss();
						versionChecker.messageDialog = null;
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(
							versionChecker.context);
					builder.setTitle("系统提示");
					builder.setMessage("您当前已经是最新版本");
					builder.setPositiveButton("确定", null);
					versionChecker.messageDialog = builder.create();
					versionChecker.messageDialog.show();
				}
			} else if (showErrors) {
				// A non-200 code shows the same up-to-date text rather than an error.
				if (versionChecker.messageDialog != null) {
					versionChecker.messageDialog.dismiss();
					versionChecker.messageDialog = null;
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(
						versionChecker.context);
				builder.setTitle("系统提示");
				builder.setMessage("您当前已经是最新版本");
				builder.setPositiveButton("确定", null);
				versionChecker.messageDialog = builder.create();
				versionChecker.messageDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Reached when parsing fails or getCode returns null; this dialog appears even for
			// silent checks.
			if (versionChecker.messageDialog != null) {
				versionChecker.messageDialog.dismiss();
				versionChecker.messageDialog = null;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(
					versionChecker.context);
			builder.setTitle("系统提示");
			builder.setMessage("无法获取版本更新信息");
			builder.setPositiveButton("确定", null);
			versionChecker.messageDialog = builder.create();
			versionChecker.messageDialog.show();
		}
	}

}
