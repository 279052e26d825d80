/*
 * Downloads a PDF through the system DownloadManager, using the URL and book name passed in the
 * start intent, and opens it in a PDF viewer when it finishes. onCreate gets the manager and
 * registers the completion receiver before any start command arrives. onStartCommand hands the URL
 * to startDownload, which checks the network, any pending download and the URL scheme before
 * enqueueing a request to a fixed update.pdf file. The enqueued id and destination are shared with
 * the inner receiver, which matches broadcasts against them, checks the final status, launches the
 * viewer and stops the service.
 */
package com.bradelin.edu.server;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.bradelin.edu.R;
import com.bradelin.edu.utils.CommonUtils;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.NetworkUtils;
import com.bradelin.edu.utils.ToastUtils;

import java.io.File;

public class DownLoadService extends Service {
    private String bookName;
    private DownloadManager dm;
    /**
     * Zero means this instance has enqueued nothing; it is only assigned by a successful enqueue
     * and never reset, so once set it blocks further downloads until the service is destroyed.
     */
    private long mDownLoadId = 0;

    /**
     * Set just before enqueueing; the receiver does nothing while it is still null.
     */
    private Uri destinationUri;
    private String pdf_dir = "";
    /**
     * A single instance, so the object registered in onCreate is the same one unregistered in
     * onDestroy.
     */
    private final DownloadCompleteReceiver mCompleteReceiver = new DownloadCompleteReceiver();

    @Override
    public void onCreate() {
        super.onCreate();
        dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        registerReceiver(mCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After a START_STICKY restart the system may deliver a null intent; the resulting
        // exception is caught and printed, and no download starts.
        try {
            String updateUrl = intent.getStringExtra("book_url");
            LogUtils.w("下载链接:" + updateUrl);

            //接收传递过来数据
            bookName = intent.getStringExtra("book_name");

            //开启下载
            startDownload(updateUrl);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return START_STICKY;
    }

    private void startDownload(String updateUrl) {
        // When offline, the service stops only if nothing is queued yet, so an earlier download
        // keeps its receiver until completion.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToastShort(getString(R.string.download_check_newwork_and_try_again));
            if (mDownLoadId == 0) {
                stopSelf();
            }
            return;
        }
        // A second start while a download is pending only shows a toast, so one request runs at a
        // time.
        if (mDownLoadId != 0) {
            ToastUtils.showToastShort(getString(R.string.download_already_in_queue));
            return;
        }
        Uri uri = Uri.parse(updateUrl);
        String scheme = uri.getScheme();
        // Only http and https pass; a URL with no scheme (null) or, for example, an ftp URL stops
        // the service.
        if (scheme == null || !(scheme.equals("http") || scheme.equals("https"))) {
            ToastUtils.showToastShort(getString(R.string.download_url_error));
            stopSelf();
            return;
        }

        ToastUtils.showToastShort(getString(R.string.download_in_background));
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // 设置在什么网络情况下进行下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                DownloadManager.Request.NETWORK_MOBILE);
        // Must run before the File is built, because pdf_dir is empty until set.
        initAPKDir();
        //pdf存放位置
        File pdf_file = new File(pdf_dir, "update" +
                ".pdf");
        // Every download reuses the name update.pdf, so an earlier copy is removed and the new
        // file takes the path recorded in destinationUri.
        if (pdf_file.exists()) {
            pdf_file.delete();
        }
        //pdf存放位置
        destinationUri = Uri.fromFile(pdf_file);
        request.setDestinationUri(destinationUri);

        request.setMimeType("application/pdf");

        //下载显示
        request.setVisibleInDownloadsUi(true);
        //下载过程和下载完成后通知栏有通知消息。
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //运行系统文件扫描
        request.allowScanningByMediaScanner();
        //通知栏标题
        request.setTitle(bookName + ".pdf");
        // If enqueue throws, mDownLoadId stays 0 and the service stops.
        try {
            mDownLoadId = dm.enqueue(request);
            LogUtils.i("mDownLoadId", "mDownLoadId=" + mDownLoadId);
        } catch (Exception e) {
            LogUtils.i("NumberFormatException" + e.getMessage());
            stopSelf();
        }
    }

    /**
     * Returns true only when the query finds a row for the id and its status is STATUS_SUCCESSFUL;
     * a null cursor, a missing row, or a failed or paused download gives false, and the cursor is
     * closed in every case.
     */
    private boolean isDownloadSuccessful(long id) {
        Cursor c = dm.query(new DownloadManager.Query().setFilterById(id));
        if (c == null) {
            return false;
        }
        try {
            return c.moveToFirst() && c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            c.close();
        }
    }

    /**
     * Picks external storage when CommonUtils reports an sdcard, otherwise the app's internal
     * files directory, each with a trailing down/ folder.
     */
    private void initAPKDir() {
        if (CommonUtils.isHasSdcard()) {
            pdf_dir = Environment.getExternalStorageDirectory() + "/down/";
        } else {
            pdf_dir = getApplicationContext().getFilesDir() + "/down/";
        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate.
        unregisterReceiver(mCompleteReceiver);
        LogUtils.i("update", "onDestroy");
    }

    //download complete receiver
    class DownloadCompleteReceiver extends BroadcastReceiver {
        public DownloadCompleteReceiver() {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Completion broadcasts come for all downloads, not just this one; a missing extra
            // yields -1, which never equals the unset value 0.
            long myDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            Uri savedFilePath = destinationUri;
            if (myDownloadId == mDownLoadId && destinationUri != null) {
                // A failed download stops the service without opening a viewer.
                if (!isDownloadSuccessful(myDownloadId)) {
                    DownLoadService.this.stopSelf();
                    return;
                }
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.addCategory(Intent.CATEGORY_DEFAULT);

                // 由于没有在Activity环境下启动Activity,设置下面的标签
                intent1.setDataAndType(savedFilePath, "application/pdf");
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DownLoadService.this.startActivity(intent1);
                // The service stops once its own download has finished; a completed file is handed to a PDF viewer.
                DownLoadService.this.stopSelf();
            }
        }
    }

    /**
     * 获取文件存储目录
     *
     * @param context
     * @return 目录路径
     */
    public String getDiskFileDir(Context context) {
        // 如果外部存储可用，则存储到外部
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            // Uses the app-specific external directory when storage is mounted or not removable;
            // otherwise it falls back to internal storage.
            return context.getExternalFilesDir(null).getPath();
        } else { // 否则则存储到内存
            return context.getFilesDir().getPath();
        }
    }
}
