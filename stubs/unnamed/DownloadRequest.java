/*
 * Runs one download on a DownloadManager worker thread, listed by id in DownloadTaskManager from
 * start() until run() ends, with every listener call posted to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.Consumer;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stands in for FileDownloader's download task (BaseDownloadTask, also its own running task):
 * GET into "<path>.temp", continuing a partial .temp with a Range request, renamed to the path
 * when complete. An HTTP error status ends in error(); a broken connection is retried up to
 * maxRetries times, from where the .temp stopped.
 */
public class DownloadRequest implements Runnable {
    public final DownloadManager manager;
    public final String url;
    public String path;
    public int maxRetries;
    public int progressTimes = 100;
    public DownloadStatusListener listener;
    public int id;
    public volatile boolean paused;
    /** FileDownloader calls its listener on the main thread. */
    public final Handler mainThread = new Handler(Looper.getMainLooper());

    public DownloadRequest(DownloadManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    public DownloadRequest setDestination(String path) {
        this.path = path;
        return this;
    }

    public DownloadRequest setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public DownloadRequest setCallbackProgressTimes(int times) {
        this.progressTimes = times;
        return this;
    }

    public DownloadRequest setListener(DownloadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    /** The running task of this request is the request itself. */
    public DownloadRequest getRunner() {
        return this;
    }

    /**
     * Nothing reports pending() or started() here, though FileDownloader's listener gets both once
     * a task is started.
     */
    public int start() {
        id = DownloadIdUtil.generateId(url, path, false);
        // A task with the same id that is still running is paused and replaced, where
        // FileDownloader calls warn() and leaves the running one alone.
        DownloadRequest running = DownloadTaskManager.getInstance().tasks.put(id, this);
        if (running != null) {
            running.pause();
        }
        manager.workers().execute(this);
        return id;
    }

    public boolean pause() {
        paused = true;
        return true;
    }

    @Override
    public void run() {
        File temp = new File(path + ".temp");
        long soFar = temp.length();
        long total = -1;
        try {
            // A retried attempt reports nothing, unlike FileDownloader, whose listener gets
            // retry() each time.
            for (int attempt = 0; ; attempt++) {
                try {
                    if (paused) {
                        long pausedAt = soFar, size = total;
                        report(l -> l.paused(this, pausedAt, size));
                        return;
                    }
                    soFar = temp.length();
                    total = fetch(temp, soFar);
                    if (total == -2) {
                        return;
                    }
                    break;
                } catch (HttpStatusException e) {
                    throw e;
                } catch (IOException e) {
                    if (attempt >= maxRetries) {
                        throw e;
                    }
                }
            }
            File target = new File(path);
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot rename " + temp + " to " + target);
            }
            report(l -> l.completed(this));
        } catch (IOException | RuntimeException e) {
            // every failure ends in error(), as FileDownloader's tasks do (OkHttp throws
            // IllegalArgumentException for a URL it cannot parse)
            report(l -> l.error(this, e));
        } finally {
            DownloadTaskManager.getInstance().tasks.remove(id, this);
        }
    }

    /**
     * On the main thread, so a pause reported by the task comes after what the caller of pause()
     * did next.
     */
    public void report(Consumer<DownloadStatusListener> call) {
        DownloadStatusListener target = listener;
        if (target != null) {
            mainThread.post(() -> call.accept(target));
        }
    }

    /** Returns the total size (-1 unknown), or -2 when paused. */
    public long fetch(File temp, long soFar) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        if (soFar > 0) {
            builder.header("Range", "bytes=" + soFar + "-");
        }
        try (Response response = manager.client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new HttpStatusException(response.code());
            }
            ResponseBody body = response.body();
            boolean append = response.code() == 206;
            if (!append) {
                soFar = 0;
            }
            long length = body.contentLength();
            long total = length < 0 ? -1 : soFar + length;
            if (temp.getParentFile() != null) {
                temp.getParentFile().mkdirs();
            }
            long from = soFar;
            report(l -> l.connected(this, from, total));
            long step = total > 0 && progressTimes > 0 ? Math.max(1, total / progressTimes) : 64 * 1024;
            long reported = soFar;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    soFar += n;
                    if (paused) {
                        out.flush();
                        long pausedAt = soFar;
                        report(l -> l.paused(this, pausedAt, total));
                        return -2;
                    }
                    if (soFar - reported >= step) {
                        reported = soFar;
                        long done = soFar;
                        report(l -> l.progress(this, done, total));
                    }
                }
            }
            return total;
        }
    }

    public static class HttpStatusException extends IOException {
        public HttpStatusException(int code) {
            super("HTTP " + code);
        }
    }
}
