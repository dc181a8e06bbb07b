/*
 * Background job of UpdateService that downloads the update package and reports the outcome to
 * updateHandler as message codes: 0 for success, 1 for any exception, 2 when no target path could
 * be set. run builds paths under external storage from curVersionCode + 1. If that package already
 * exists it installs it at once; otherwise it shows a progress notification and calls downloadFile
 * into a .tmp file. downloadFile streams the response body and refreshes the shared
 * notificationView, reposting notification 0 as the percentage grows. The service fields written
 * here are later read by UpdateHandler, so this task and the handler share that state.
 */
package cn.com.lorviria.imovie.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Message;
import android.widget.RemoteViews;

import cn.com.lorviria.imovie.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

final class DownloadTask implements Runnable {
	Message message;
	final UpdateService service;

	DownloadTask(UpdateService service) {
		this.service = service;
		// The message is obtained once at construction and reused: run sets what to 0 and the
		// catch changes it to 1 before sending.
		message = this.service.updateHandler.obtainMessage();
	}

	/** 下载apk */
	private long downloadFile(String uri, File targetFile) throws Exception {
		// hundredCount throttles notification refreshes. The first chunk always refreshes, and
		// each refresh adds one. Later a refresh happens only when the whole percentage exceeds
		// the counter, e.g. with the counter at 3, 2% skips while 5% refreshes and sets it to 4.
		int hundredCount = 0;
		int contentLength = 0;
		long totalLength = 0;
		HttpURLConnection conn = null;
		InputStream inputStream = null;
		FileOutputStream fos = null;
		try {
			conn = (HttpURLConnection) new URL(uri).openConnection();
			conn.setRequestProperty("User-Agent", "PacificHttpClient");
			conn.setConnectTimeout(200 * 1000);
			conn.setReadTimeout(200 * 1000);
			contentLength = conn.getContentLength();
			DecimalFormat df = new DecimalFormat("0.00");
			// The total-size text is computed once from the Content-Length header, e.g. 5242880
			// bytes formats as 5.00MB.
			String contentLengthMB = df.format(contentLength / 1024f / 1024f)
					+ "MB";
			// Only a 404 is treated as failure here; the exception reaches run's catch, which
			// sends code 1.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
				throw new Exception("fail!");
			}
			inputStream = conn.getInputStream();
			fos = new FileOutputStream(targetFile, false);
			// Each read fills at most 3145728 bytes (3 MiB).
			byte buffer[] = new byte[3145728];
			int readSize = 0;
			while ((readSize = inputStream.read(buffer)) != -1) {
				fos.write(buffer, 0, readSize);
				totalLength += readSize;
				String downLength = df
						.format(totalLength / 1024f / 1024f)
						+ "MB";
				// Whole percent of bytes so far over the header length, e.g. 1048576 of 4194304
				// gives 25.
				int percent100 = (int) (totalLength * 100 / contentLength);
				if (hundredCount == 0 || percent100 > hundredCount) {
					hundredCount++;
					service.notificationView.setProgressBar(R.id.pb, 100,
							percent100, false);
					service.notificationView.setTextViewText(R.id.tv_jindu,
							percent100 + "%");
					service.notificationView.setTextViewText(R.id.tv_size,
							downLength + "/" + contentLengthMB);
					service.notification.contentView = service.notificationView;
					service.notificationManager.notify(0, service.notification);
				}
			}
		} finally {
			// The connection and both streams are released whether the copy finishes or throws; an
			// exception still propagates to run.
			if (conn != null) {
				conn.disconnect();
			}
			if (inputStream != null) {
				inputStream.close();
			}
			if (fos != null) {
				fos.close();
			}
		}
		// Returns the bytes actually written, which run uses to decide whether to rename.
		return totalLength;
	}

	@Override
	public final void run() {
		message.what = 0;
		// Names use the next version code, e.g. curVersionCode 12 gives imovie_13.apk and
		// imovie_13.tmp.
		String apkFile = "imovie_" + (service.curVersionCode + 1) + ".apk";
		String tmpFile = "imovie_" + (service.curVersionCode + 1) + ".tmp";
		// Paths are assigned only when external storage is mounted; otherwise apkPath keeps its
		// earlier value, and a null value leads to code 2 below.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			service.downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/imovie/Update/";
			File updateDir = new File(service.downloadDir);
			// 按照指定的路径创建文件夹
			if (!updateDir.exists()) {
				updateDir.mkdirs();
			}
			// 文件路径
			service.apkPath = service.downloadDir + apkFile;
			service.tmpPath = service.downloadDir + tmpFile;
		}
		// Without a target path there is nowhere to write, so message 2 makes UpdateHandler just
		// stop the service.
		if (service.apkPath == null || service.apkPath == "") {
			service.updateHandler.sendEmptyMessage(2);
			return;
		}
		File newFile = new File(service.apkPath);
		// A package already downloaded for that version is installed directly and the service
		// stopped, skipping the network.
		if (newFile.exists()) {
			UpdateService.installApk(service);
			service.stopService(service.intent);
			return;
		}
		// These service fields must be set before downloadFile runs, because it writes to
		// notificationView and reposts notification id 0. UpdateHandler later reads notification,
		// notificationManager and pendingIntent.
		service.notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        service.notification = new Notification();
        /* 点击Notification */
		service.contentIntent = new Intent();
		service.pendingIntent = PendingIntent.getActivity(service,
				0, service.contentIntent, PendingIntent.FLAG_IMMUTABLE);
		/* 设置通知 */
		service.notification.icon = R.drawable.icon;
		service.notificationView = new RemoteViews(service.getPackageName(),
				R.layout.down_notification_layout);
		service.notification.tickerText = "开始下载";
		service.notificationView.setProgressBar(R.id.pb, 100, 0, false);
		service.notification.contentIntent = service.pendingIntent;
		service.notification.contentView = service.notificationView;
		service.notificationManager.notify(0, service.notification);
		try {
			// Downloading to the .tmp path and renaming afterwards means the .apk path, which the
			// existence check above relies on, holds only a completed download.
			File tmpFile1 = new File(service.tmpPath);
			long downloadSize = downloadFile(service.apkUrl, tmpFile1);
			// A zero-byte result or a failed rename sends no message at all.
			if (downloadSize > 0) {
				if (tmpFile1.renameTo(newFile)) {
					service.updateHandler.sendMessage(message);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including the 404 above or a timeout, reuses the message with code 1,
			// which UpdateHandler turns into a failure notification.
			message.what = 1;
			service.updateHandler.sendMessage(message);
		}
	}
}
