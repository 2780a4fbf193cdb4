package downloader;

import com.ironsource.sdk.h.StoredFile;

/**
 * One download: the file to write, the URL, the timeouts in milliseconds and the temp folder the
 * bytes go to first.
 */
public final class DownloadRequest {
    public final StoredFile file;
    public final String url;
    public final int connectTimeout;
    public final int readTimeout;
    public final String tempFolder;

    public DownloadRequest(StoredFile file, String url, int connectTimeout, int readTimeout, String tempFolder) {
        this.file = file;
        this.url = url;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.tempFolder = tempFolder;
    }
}
