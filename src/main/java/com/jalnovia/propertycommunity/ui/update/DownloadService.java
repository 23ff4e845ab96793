/*
 * Runs as a queued background worker that downloads an update package from the "url" extra into
 * the download directory and shows percentage progress in a notification. The notification manager
 * and builder fields are created at the start of each onHandleIntent and reused by updateProgress,
 * so updateProgress must only run after that setup. When the file is complete it is made
 * world-readable, the notification switches to a success message whose tap opens the package
 * installer, and the update flag is set false; any exception instead logs and sets the flag true.
 */
package com.jalnovia.propertycommunity.ui.update;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.jalnovia.propertycommunity.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.AppUtils;
import unnamed.FileUtils;

public class DownloadService extends IntentService {
	private NotificationCompat.Builder notificationBuilder;
	private NotificationManager notificationManager;

	public DownloadService() {
		super("DownloadService");
	}
	/**
	 * Rewrites the same notification (id 0) with the current percentage; the final success notice
	 * uses id 0 too, so it replaces this one.
	 */
	private void updateProgress(int progress) {
		notificationBuilder
				.setContentText(
						getString(R.string.download_progress, progress))
				.setProgress(100, progress, false);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				new Intent(),
				PendingIntent.FLAG_CANCEL_CURRENT);
		notificationBuilder.setContentIntent(contentIntent);
		notificationManager.notify(0, notificationBuilder.build());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String downloadUrl = intent.getStringExtra("url");
		String  newVersionName = intent.getStringExtra("newVersionName");
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationBuilder = new NotificationCompat.Builder(this);

		String appTitle = getString(getApplicationInfo().labelRes);
		int appIcon = getApplicationInfo().icon;
		notificationBuilder.setContentTitle(appTitle).setSmallIcon(appIcon);

		File downloadDir = FileUtils.getDownloadDir(this);
		// A missing version name yields just the fixed prefix plus ".apk", so every download
		// without one reuses the same file name.
		String newFileName ="property"+ (newVersionName==null?"":newVersionName) + ".apk";


		File apkFile = new File(downloadDir, newFileName);

		InputStream is = null;
		FileOutputStream fos = null;
		long totalSize = 1;
		long downloadSize = 0;
		int bytesRead;
		int progressCache = 0;
		int progress;

		try {
			URL url = new URL(downloadUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setDoOutput(false);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Accept-Encoding", "gzip, deflate");
			conn.connect();
			// Content-Length from the server; it drives both the reuse check below and the
			// percentage calculation.
			totalSize = conn.getContentLength();

			// An existing file whose length equals the reported size is reused without reading the
			// body; any other file is truncated and rewritten by the stream opened below.
			if (apkFile.exists()&&apkFile.length()==totalSize) {
				conn.disconnect();
				Log.d("DownloadService","apkFile exists ......");
			}else{
				is = conn.getInputStream();
				fos = new FileOutputStream(apkFile);
				byte[] buffer = new byte[1024*10];
				while ((bytesRead = is.read(buffer)) != -1) {
					downloadSize += bytesRead;
					fos.write(buffer, 0, bytesRead);
					// Integer percentage of bytes received, e.g. 512000 of 1024000 bytes gives 50;
					// comparing with progressCache posts a notification only when the whole number
					// changes, not on every 10 KB read.
					progress = (int) (downloadSize * 100 / totalSize);
					if (progress != progressCache) {
						updateProgress(progress);
					}
					progressCache = progress;
				}
			}

			notificationBuilder.setContentText(
					getString(R.string.download_success)).setProgress(0, 0,
					false);

			// Sets mode 644 on the saved file so processes other than the app can read it; the
			// command is started and not waited for.
			String[] commands={"chmod","644",apkFile.toString()};
			ProcessBuilder builder = new ProcessBuilder(commands);
			builder.start();



			Intent installIntent = new Intent(Intent.ACTION_VIEW);
			installIntent.setDataAndType(Uri.fromFile(apkFile),
					"application/vnd.android.package-archive");

			PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
					installIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			notificationBuilder.setContentIntent(contentIntent);
			notificationBuilder.setDefaults(Notification.DEFAULT_SOUND);
			notificationBuilder.setAutoCancel(true);
			notificationBuilder.setOngoing(false);
			Notification notification = notificationBuilder.build();
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notificationManager.notify(0, notification);
			AppUtils.setUpdateFlag(this, false);
		} catch (Exception e) {
			Log.e("DownloadService","download apk file error",e);
			AppUtils.setUpdateFlag(this, true);
		}finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
