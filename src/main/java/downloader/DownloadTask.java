/*
 * Fetches a request's URL over HTTP and reports the outcome to a handler as a message. download
 * streams the body into a .tmp file in the temp folder, then moves it to the stored file's
 * location. Any IOException, including an answer other than 200, becomes a FAILURE message
 * carrying the request and the error text.
 */
package downloader;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a request's URL into the temp folder, then moves the file into place, and sends the
 * handler SUCCESS or FAILURE with the request.
 */
public final class DownloadTask implements Runnable {
    public static final int FAILURE = 0;
    public static final int SUCCESS = 1;
    public final DownloadRequest request;
    public final Handler handler;

    public DownloadTask(DownloadRequest request, Handler handler) {
        this.request = request;
        this.handler = handler;
    }

    @Override
    public void run() {
        Message message;
        try {
            download();
            message = handler.obtainMessage(SUCCESS, request);
        } catch (IOException e) {
            // FAILURE carries an Object array of request and error text, while SUCCESS carries the
            // request alone, so the handler must unpack each by its what.
            message = handler.obtainMessage(FAILURE, new Object[]{request, e.toString()});
        }
        handler.sendMessage(message);
    }

    void download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(request.connectTimeout);
        connection.setReadTimeout(request.readTimeout);
        try {
            // Any code other than 200, for example 204 or 404, is thrown as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + request.url);
            }
            File temp = new File(request.tempFolder, request.file.name + ".tmp");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            File target = request.file.file();
            File parent = target.getParentFile();
            // Creates missing parent folders and deletes an existing target first, since renameTo
            // may not replace an existing file; if any step returns false the download fails and
            // the .tmp file is left behind.
            if ((parent != null && !parent.isDirectory() && !parent.mkdirs()) || (target.exists() && !target.delete()) || !temp.renameTo(target)) {
                throw new IOException("Cannot move the download to " + target);
            }
        } finally {
            // Runs on success and failure alike, after try-with-resources has closed both streams.
            connection.disconnect();
        }
    }
}
