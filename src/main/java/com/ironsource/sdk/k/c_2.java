package com.ironsource.sdk.k;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import downloader.DownloadListener;
import downloader.DownloadRequest;
import downloader.DownloadTask;

/**
 * Delivers download results to the callback a, on the looper it was made with; once a is
 * cleared, results are dropped.
 */
public final class c_2 extends Handler {
    public DownloadListener a;

    public c_2(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        DownloadListener listener = a;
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
