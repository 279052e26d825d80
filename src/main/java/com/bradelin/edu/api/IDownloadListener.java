/*
 * Callbacks a download reports through: progress value, success, or failure.
 */
package com.bradelin.edu.api;

public interface IDownloadListener {

    void onDownloading(int progress);

    void onDownloadSuccess();

    void onDownloadFailed();
}
