/*
 * Positive-button handler of the update dialog. It dismisses the dialog and starts UpdateService
 * with the installed version code and the download URL that VersionResponseListener stored on the
 * VersionChecker. The service's DownloadTask uses these values to name and fetch the package.
 */
package cn.com.lorviria.imovie.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.List;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final VersionChecker versionChecker;

	UpdateConfirmListener(VersionChecker versionChecker) {
		this.versionChecker = versionChecker;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ActivityManager activityManager = (ActivityManager) versionChecker.context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// The scan of up to 40 running services only logs a match; the service is started whatever
		// the scan finds.
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager
				.getRunningServices(40);
		int size = serviceList.size();
		for (int i = 0; i < size; i++) {
			if (serviceList.get(i).service.getClassName().equals(
					"cn.com.lorviria.imove.common.UpdateService")) {
				System.out.println("服务正在运行！！！");
				break;
			}
		}
		Intent intent = new Intent(versionChecker.context,
				UpdateService.class);
		intent.putExtra("curVersionCode", versionChecker.versionCode);
		intent.putExtra("apkUrl", versionChecker.downloadUrl);
		// Calling startService on a service that is already running delivers the intent to that
		// instance rather than creating a second one.
		versionChecker.context.startService(intent);
	}

}
