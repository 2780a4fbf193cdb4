package com.ironsource.sdk.k;

import android.os.Handler;

import com.ironsource.environment.e.DeviceStatus;
import com.ironsource.sdk.h.StoredFile;
import com.ironsource.sdk.utils.IronSourceStorageUtils;

import downloader.DownloadRequest;
import downloader.DownloadTask;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Single shared downloader; every request writes into the temp folder under the cache directory
 * named by folderName.
 */
public final class DownloadManager {

    public static DownloadManager instance;
    public Thread downloadThread;
    public DownloadResultHandler resultHandler;
    public final JSONObject config;
    public final String folderName;

    public DownloadManager(String folderName, JSONObject config) {
        this.folderName = folderName;
        this.resultHandler = new DownloadResultHandler(DeviceStatus.mainLooper());
        this.config = config;
        // Start every session with an empty temp folder
        IronSourceStorageUtils.deleteFolder(IronSourceStorageUtils.buildAbsolutePathToDirInCache(folderName, "temp"));
        IronSourceStorageUtils.makeDir(IronSourceStorageUtils.buildAbsolutePathToDirInCache(folderName, "temp"));
    }

    /**
     * Non-positive timeouts fall back to the config, then to 5 seconds; e.g. 0 with no
     * "connectionTimeout" key gives 5000 ms. The returned thread is not started.
     */
    public Thread createDownloadThread(StoredFile file, String src, int connectionTimeout, int readTimeout, Handler handler) {
        if (connectionTimeout <= 0) {
            connectionTimeout = config.optInt("connectionTimeout", 5);
        }

        if (readTimeout <= 0) {
            readTimeout = config.optInt("readTimeout", 5);
        }

        DownloadRequest request = new DownloadRequest(file, src,
                (int) TimeUnit.SECONDS.toMillis(connectionTimeout),
                (int) TimeUnit.SECONDS.toMillis(readTimeout),
                IronSourceStorageUtils.buildAbsolutePathToDirInCache(folderName, "temp"));
        Runnable runnable = new DownloadTask(request, handler);
        return new Thread(runnable);
    }

    /**
     * Starts the download at once and keeps the thread in downloadThread, so isDownloading()
     * reports only the latest download started here.
     */
    public final void downloadFile(StoredFile file, String src) {
        int connectionTimeout = config.optInt("connectionTimeout", 5);
        int readTimeout = config.optInt("readTimeout", 5);

        DownloadRequest request = new DownloadRequest(file, src,
                (int) TimeUnit.SECONDS.toMillis(connectionTimeout),
                (int) TimeUnit.SECONDS.toMillis(readTimeout),
                IronSourceStorageUtils.buildAbsolutePathToDirInCache(folderName, "temp"));
        Runnable runnable = new DownloadTask(request, resultHandler);
        downloadThread = new Thread(runnable);
        downloadThread.start();
    }

    public final boolean isDownloading() {
        return downloadThread != null && downloadThread.isAlive();
    }

    /**
     * Only the first call's folder and config take effect until release() clears the instance.
     */
    public static synchronized DownloadManager getInstance(String folderName, DeviceStatus deviceStatus, JSONObject config) {
        if (instance == null) {
            instance = new DownloadManager(folderName, config);
        }

        return instance;
    }

    public final synchronized void release() {
        instance = null;

        // Detach the callback so no result is delivered after release
        if (resultHandler != null) {
            resultHandler.listener = null;
            resultHandler = null;
        }
    }

}
