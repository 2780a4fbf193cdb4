package com.ironsource.sdk.k;

import android.os.Handler;

import com.ironsource.environment.e.a_2;
import com.ironsource.sdk.utils.IronSourceStorageUtils;

import downloader.DownloadRequest;
import downloader.DownloadTask;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Single shared downloader; every request writes into the temp folder under the cache directory
 * named by b.
 */
public final class d_2 {

    public static d_2 e;
    public Thread d;
    public c_2 a;
    public final JSONObject c;
    public final String b;

    public d_2(String folderName, JSONObject config) {
        this.b = folderName;
        this.a = new c_2(a_2.a());
        this.c = config;
        // Start every session with an empty temp folder
        IronSourceStorageUtils.deleteFolder(IronSourceStorageUtils.buildAbsolutePathToDirInCache(folderName, "temp"));
        IronSourceStorageUtils.makeDir(IronSourceStorageUtils.buildAbsolutePathToDirInCache(folderName, "temp"));
    }

    /**
     * Non-positive timeouts fall back to the config, then to 5 seconds; e.g. 0 with no
     * "connectionTimeout" key gives 5000 ms. The returned thread is not started.
     */
    public Thread a(com.ironsource.sdk.h.c_2 storeResourceHandler, String src, int connectionTimeout, int readTimeout, Handler handler) {
        if (connectionTimeout <= 0) {
            connectionTimeout = c.optInt("connectionTimeout", 5);
        }

        if (readTimeout <= 0) {
            readTimeout = c.optInt("readTimeout", 5);
        }

        DownloadRequest reqs = new DownloadRequest(storeResourceHandler, src,
                (int) TimeUnit.SECONDS.toMillis(connectionTimeout),
                (int) TimeUnit.SECONDS.toMillis(readTimeout),
                IronSourceStorageUtils.buildAbsolutePathToDirInCache(b, "temp"));
        Runnable runnable = new DownloadTask(reqs, handler);
        return new Thread(runnable);
    }

    /**
     * Starts the download at once and keeps the thread in d, so b() reports only the latest
     * download started here.
     */
    public final void a(com.ironsource.sdk.h.c_2 storeResourceHandler, String src) {
        int connectionTimeout = c.optInt("connectionTimeout", 5);
        int readTimeout = c.optInt("readTimeout", 5);

        DownloadRequest reqs = new DownloadRequest(storeResourceHandler, src,
                (int) TimeUnit.SECONDS.toMillis(connectionTimeout),
                (int) TimeUnit.SECONDS.toMillis(readTimeout),
                IronSourceStorageUtils.buildAbsolutePathToDirInCache(b, "temp"));
        Runnable runnable = new DownloadTask(reqs, a);
        d = new Thread(runnable);
        d.start();
    }

    public final boolean b() {
        return d != null && d.isAlive();
    }

    /**
     * Only the first call's folder and config take effect until a() clears the instance.
     */
    public static synchronized d_2 a(String folderName, a_2 deviceStatus, JSONObject config) {
        if (e == null) {
            e = new d_2(folderName, config);
        }

        return e;
    }

    public final synchronized void a() {
        e = null;

        // Detach the callback so no result is delivered after release
        if (a != null) {
            a.a = null;
            a = null;
        }
    }

}
