/*
 * Starts an asynchronous file download through the shared HttpClient and relays its lifecycle to a
 * DownloadCallback on the main thread. onStart is posted first. Progress and success events from
 * the listener are each posted to the main looper. Failure is reported as onError through dismiss
 * and cancelDownload. Each delivery checks, when it runs, that the callback is non-null and not
 * disposed, so disposing it suppresses events already queued.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class DownloadUtils {

    public static void downloadFile(String url, final String savePath, final String name, final DownloadCallback callback) {
        // A null or empty url fails right away, before any callback is invoked.
        if (url == null || url.isEmpty()) {
            throw new RuntimeException("you must set download url for download function using");
        }

        // Identity encoding asks the server to send the body without content compression.
        Request request = new Request.RequestBuilder()
                .addHeader("Accept-Encoding", "identity")
                .url(url)
                .build();
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted before the call is enqueued, so on the main queue onStart comes ahead of any
        // event from this download.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null && !callback.isDisposed()) {
                    callback.onStart();
                }
            }
        });
        HttpClient.getInstance().newCall(request)
                .enqueue(new DownloadListener(savePath, name) {
                    @Override
                    public void onSuccess(final File file, DownloadInfo downloadInfo, DownloadProgress downloadProgress) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null && !callback.isDisposed()) {
                                    callback.onSuccess(file);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                        dismiss(callback);
                    }

                    @Override
                    public void onProgress(final int progress) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null && !callback.isDisposed()) {
                                    callback.onProgress(progress);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Only posts onError to the callback on the main thread; the HTTP call itself is not touched
     * here.
     */
    public static void cancelDownload(final DownloadCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null && !callback.isDisposed()) {
                    callback.onError();
                }
            }
        });
    }

    public static void dismiss(final DownloadCallback callback) {
        cancelDownload(callback);
    }
}
