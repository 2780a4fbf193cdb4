package com.ironsource.sdk.k;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import downloader.DownloadListener;
import downloader.DownloadRequest;
import downloader.DownloadTask;

/**
 * Delivers download results to the listener, on the looper it was made with; once the listener
 * is cleared, results are dropped.
 */
public final class DownloadResultHandler extends Handler {
    public DownloadListener listener;

    public DownloadResultHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        DownloadListener listener = this.listener;
        if (listener == null) {
            return;
        }
        if (msg.what == DownloadTask.SUCCESS) {
            listener.onFileDownloaded(((DownloadRequest) msg.obj).file);
        } else {
            Object[] failure = (Object[]) msg.obj;
            listener.onFileDownloadFailed(((DownloadRequest) failure[0]).file, (String) failure[1]);
        }
    }
}
