/*
 * Service that reads the current version code and an APK URL from its start intent, stores them in
 * its own fields and starts a DownloadTask on a new thread. An UpdateHandler made in the
 * constructor and the static installApk, which asks the system to open the file at apkPath as an
 * Android package, work from those same shared fields.
 */
package cn.com.lorviria.imovie.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import java.io.File;

/**
 * 版本升级service
 * 
 * 
 */
public class UpdateService extends Service {
	String apkUrl;
	int curVersionCode;
	Intent intent = null;
	Handler updateHandler;
	String downloadDir = "";
	String apkPath = "";
	String tmpPath = "";
	RemoteViews notificationView;
	NotificationManager notificationManager = null;
	Notification notification = null;
	Intent contentIntent = null;
	PendingIntent pendingIntent = null;

	// 安装apk文件
	static void installApk(UpdateService service) {
		File file = new File(service.apkPath);
		if (file.exists()) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse("file://" + file.toString()),
					"application/vnd.android.package-archive");
			// NEW_TASK is needed because the activity is started from a service rather than from
			// an activity context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.startActivity(intent);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service runs only when started.
		return null;
	}

	public UpdateService() {
		updateHandler = new UpdateHandler(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		this.intent = intent;
		// A missing curVersionCode extra reads as 0.
		curVersionCode = intent.getIntExtra("curVersionCode", 0);
		apkUrl = intent.getStringExtra("apkUrl");

		new Thread(new DownloadTask(this)).start();
		// If the process is killed, the system restarts the service and delivers this same intent
		// again, so the download thread is started again.
		return START_REDELIVER_INTENT;
	}

}
