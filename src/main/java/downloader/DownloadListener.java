package downloader;

import com.ironsource.sdk.h.StoredFile;

/**
 * Told on the handler's thread how a download ended.
 */
public interface DownloadListener {
    void onFileDownloaded(StoredFile file);

    void onFileDownloadFailed(StoredFile file, String error);
}
