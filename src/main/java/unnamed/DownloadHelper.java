/*
 * Callbacks funnel into write, which skips tasks in the shared stoppedTasks set and otherwise, on
 * the executor, loads the row with the task's id, updates counters and status, stores it and posts
 * it. onDownloadStopped must be called before the screen stops a task for that task's later
 * reports to be skipped.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.entity.Download;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

/**
 * The engine listener: writes each task's status and progress to its download row (the row id is
 * the task id), then hands the fresh row to SelectedDownloadLiveData, and a completed one also to
 * DownloadEventLiveData. Tasks the screen stopped itself report nothing more.
 */
public class DownloadHelper implements DownloadStatusListener {
    /**
     * Not thread-safe on its own, so every access locks the set; weak keys let a task drop out
     * once nothing else holds it.
     */
    public static final Set<DownloadRequest> stoppedTasks = Collections.newSetFromMap(new WeakHashMap<DownloadRequest, Boolean>());
    public final Executor executor;
    public final DownloadDao downloadDao;
    public final DownloadApp app;
    public final SessionManager sessionManager;

    public DownloadHelper(Executor executor, DownloadDao downloadDao, DownloadApp app, SessionManager sessionManager) {
        this.executor = executor;
        this.downloadDao = downloadDao;
        this.app = app;
        this.sessionManager = sessionManager;
    }

    @Override
    public void connected(DownloadRequest task, long soFar, long total) {
        write(task, soFar, total, "DATA_STATUS_CONNECTED");
    }

    @Override
    public void progress(DownloadRequest task, long soFar, long total) {
        write(task, soFar, total, "STATUS_IN_PROGRESS");
    }

    @Override
    public void paused(DownloadRequest task, long soFar, long total) {
        write(task, soFar, total, "STATUS_PAUSED");
    }

    @Override
    public void completed(DownloadRequest task) {
        // File.length gives 0 for a missing file, which write stores as total 0 and progress -1.
        long size = new java.io.File(task.getPath()).length();
        write(task, size, size, "STATUS_COMPLETED");
    }

    @Override
    public void error(DownloadRequest task, Throwable e) {
        Logger.tag("DownloadHelper").debug("error: " + task.getUrl() + " " + e);
        write(task, -1, -1, "STATUS_FAILED");
    }

    @Override
    public void onDownloadStopped(Download download) {
        // The row id is narrowed to int to find the engine task; when no task is found nothing is
        // recorded and its reports keep arriving.
        DownloadRequest task = DownloadTaskManager.getInstance().getTask((int) download.id);
        if (task != null) {
            synchronized (stoppedTasks) {
                stoppedTasks.add(task);
            }
        }
    }

    /** A byte count of -1 keeps the row's counters. */
    public void write(final DownloadRequest task, final long soFar, final long total, final String status) {
        synchronized (stoppedTasks) {
            if (stoppedTasks.contains(task)) {
                return;
            }
        }
        executor.execute(() -> {
            Download download = downloadDao.getDownloadById(task.getId());
            // No row for the id, e.g. after removal, means nothing is stored or posted.
            if (download == null) {
                return;
            }
            if (soFar >= 0) {
                download.downloaded = soFar;
                download.total = total;
                // Whole percent by integer division: 250 of 1000 bytes gives 25, 999 of 1000 gives
                // 99; an unknown total of -1 gives -1.
                download.progress = total > 0 ? soFar * 100 / total : -1;
            }
            download.status = status;
            // Writes the row's own counters, so a -1 report re-stores the previous values
            // unchanged.
            downloadDao.updateProgress(download.downloaded, download.progress, download.total, status, download.id);
            SelectedDownloadLiveData.getInstance().postValue(download);
            if ("STATUS_COMPLETED".equals(status)) {
                DownloadEventLiveData.publish(download);
            }
        });
    }
}
