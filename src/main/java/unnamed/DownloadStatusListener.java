package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.entity.Download;

/**
 * Listener of the download engine (DownloadManager). Byte counts are those in the file so far;
 * total is -1 while the size is unknown. Calls come from the engine's worker threads.
 */
public interface DownloadStatusListener {
    void connected(DownloadRequest task, long soFar, long total);

    void progress(DownloadRequest task, long soFar, long total);

    void paused(DownloadRequest task, long soFar, long total);

    void completed(DownloadRequest task);

    void error(DownloadRequest task, Throwable e);

    /** The screen stops this download itself (retry, remove, delete): its task reports no more. */
    void onDownloadStopped(Download download);
}
