package unnamed;

import androidx.lifecycle.LiveData;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.entity.Download;

import java.util.List;

/**
 * Queries on the download and history tables. Status filters match with LIKE '%status%'.
 * History contentType: 3 search history, 4 and 5 the other stored lists.
 */
public interface DownloadDao {
    void insertDownload(Download download);

    void deleteDownload(Download download);

    void deleteDownloads(List<Download> downloads);

    void updateDownload(Download download);

    void updateDownloads(List<Download> downloads);

    /** The engine's progress write: counters and status of one row. */
    void updateProgress(long downloaded, long progress, long total, String status, long id);

    LiveData<List<Download>> observeDownloadsByStatus(String status);

    LiveData<List<Download>> observeDownloadsNotMatchingStatus(String status);

    List<Download> getDownloadsNotMatchingStatus(String status);

    List<Long> getDownloadIdsByStatus(String status);

    Long countDownloadsByStatus(String status);

    List<Download> getDownloadsByIds(List<Long> ids);

    Download getDownloadById(long id);

    LiveData<Long> observeDownloadCount();

    void insertHistory(HistoryEntry entry);

    void insertHistoryList(List<HistoryEntry> list);

    LiveData<List<HistoryEntry>> observeHistoryType3();

    LiveData<List<HistoryEntry>> observeHistoryType4();

    LiveData<List<HistoryEntry>> observeHistoryType5();

    void clearHistoryType3();

    void clearHistoryType5();

    /** Clears the search history (3) and the visited pages (5). */
    void clearAll();
}
