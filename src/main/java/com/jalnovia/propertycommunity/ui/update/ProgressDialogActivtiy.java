/*
 * Shows a non-cancelable horizontal progress dialog while a background thread downloads the update
 * package named by the "url" and "newVersionName" extras. Once the file is written, the thread
 * opens the package installer on it, dismisses the dialog, sets the update flag false and ends the
 * app process; a failure sets the flag true and closes the activity. Dismissing the dialog
 * interrupts a still-running thread and finishes the activity, so the dialog and the activity end
 * together.
 */
package com.jalnovia.propertycommunity.ui.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.AppUtils;
import unnamed.FileUtils;

public class ProgressDialogActivtiy extends Activity {
	ProgressDialog progressDialog;
	private Thread downloadThread;
	private String downloadUrl;
	private String newVersionName;

	private void showDownloadDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage("正在下载更新");
		progressDialog.show();
		// With both cancel options off, only the download thread's own code can dismiss the dialog
		// and trigger the listener below.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (downloadThread != null) {
					if (downloadThread.isAlive()) {
						downloadThread.interrupt(); // 结束downloadThread
					}
				}
				finish();
			}
		});
		downloadThread = new Thread() {
			@Override
			public void run() {
				try {
					if (downloadUrl != null) {
						File file = downloadApk();
						this.sleep(1000);
						Intent it = new Intent();
						it.setAction(Intent.ACTION_VIEW);
						it.setDataAndType(Uri.fromFile(file),
								"application/vnd.android.package-archive");
						startActivity(it);
						progressDialog.dismiss(); // 结束掉进度条对话框
						AppUtils.setUpdateFlag(ProgressDialogActivtiy.this, false);
						// Killing the process right after startActivity leaves the installer in
						// front with no part of the app still running.
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				} catch (Exception e) {
					AppUtils.setUpdateFlag(ProgressDialogActivtiy.this, true);
					finish();
					e.printStackTrace();
				}
			}

			// 打开连接--取得总长--若目标目录不存在则创建--通过写出流向目标文件写入内容,写入时顺便更新进度条.
			private File downloadApk() throws Exception {
				URL url = new URL(downloadUrl);
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.setConnectTimeout(5000);
				int total = conn.getContentLength();
				// The bar counts raw bytes, not percent, so max is the Content-Length and
				// setProgress below receives the running byte count.
				progressDialog.setMax(total); // 设置进度条的最大值
				// Sizes in the label use decimal megabytes: 5,242,880 bytes becomes 5.24M, shown
				// as e.g. "1.05M/5.24M" during the read.
				float totalM = (float) (total * 1.0E-6);
				int count = 0;
				// 接收传回来的数据
				InputStream is = conn.getInputStream(); // 得到回传数据的流
				String apkFileName = "property"+(newVersionName==null?"":newVersionName) + ".apk";
				File file = FileUtils.getDownloadDir(ProgressDialogActivtiy.this);
				File apkFile = new File(file,apkFileName);
				if (!file.exists()) {
					file.mkdirs();
				}
				FileOutputStream fos = new FileOutputStream(apkFile);
				BufferedInputStream bis = new BufferedInputStream(is);
				byte[] buf = new byte[1024];
				int ch = 0;
				while ((ch = bis.read(buf)) != -1) {
					fos.write(buf, 0, ch);
					count += ch;
					progressDialog.setProgress(count);
					float countM = (float) (count * 1.0E-6);
					String v = String.format("%.2fM", countM) + "/"
							+ String.format("%.2fM", totalM);
					progressDialog.setProgressNumberFormat(v);
				}
				fos.close();
				bis.close();
				is.close();
				return apkFile;
			}
		};
		downloadThread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new View(this));
		Intent intent = getIntent();
		downloadUrl = intent.getStringExtra("url");
		newVersionName =  intent.getStringExtra("newVersionName");
		showDownloadDialog();
	}
}
