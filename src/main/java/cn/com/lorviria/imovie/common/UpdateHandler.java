/*
 * Main-thread receiver of DownloadTask's result codes for UpdateService. Code 0 installs the
 * package, stops the service and clears notifications. Code 1 replaces the notification with a
 * timeout failure notice and stops. Any other code, such as 2 when no storage path exists, just
 * stops.
 */
package cn.com.lorviria.imovie.common;

import android.app.Notification;
import android.os.Handler;
import android.os.Message;

import cn.com.lorviria.imovie.R;

final class UpdateHandler extends Handler {
	final UpdateService service;

	UpdateHandler(UpdateService service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		// 没有SD卡时（2）还没有通知
		if (service.notification != null) {
			service.notification.flags |= Notification.FLAG_SHOW_LIGHTS;
			service.notification.flags |= Notification.FLAG_AUTO_CANCEL;
		}
		switch (msg.what) {
		/* 成功下载 */
		case 0:
			UpdateService.installApk(service);
			service.stopService(service.intent);
			// cancelAll after installing removes the progress notification posted under id 0.
			service.notificationManager.cancelAll();
			break;
		/* 连网超时 */
		case 1:
			// Reuses the pendingIntent from DownloadTask and id 0, so this failure notice replaces
			// the progress notification.
			service.notification = new Notification.Builder(service).setSmallIcon(R.drawable.icon).setAutoCancel(true)
					.setContentTitle(service.getResources().getString(R.string.app_name)).setContentText("下载失败,网络连接超时")
					.setContentIntent(service.pendingIntent).build();
			service.notificationManager.notify(0, service.notification);
			service.stopService(service.intent);
			break;
		// 文件不存在
		default:
			service.stopService(service.intent);
			break;
		}
	}

}
