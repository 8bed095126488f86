package unnamed;

import android.app.Notification;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * Stands in for com.liulishuo.filedownloader.FileDownloader (served, but it runs downloads in its
 * own service, which does not run here): a small engine that fetches with OkHttp on a few worker
 * threads.
 */
public class DownloadManager {
    public static DownloadManager instance;
    public final OkHttpClient client = new OkHttpClient();
    public int maxParallel = 3;
    public ExecutorService workers;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public DownloadRequest newRequest(String url) {
        return new DownloadRequest(this, url);
    }

    /** FileDownloader moves its download service to the foreground; this engine has no service. */
    public void startForeground(int id, Notification notification) {
    }

    public synchronized ExecutorService workers() {
        if (workers == null) {
            workers = Executors.newFixedThreadPool(maxParallel);
        }
        return workers;
    }
}
