package downloader;

import com.ironsource.sdk.h.c_2;

/**
 * Told on the handler's thread how a download ended.
 */
public interface DownloadListener {
    void onFileDownloaded(c_2 file);

    void onFileDownloadFailed(c_2 file, String error);
}
