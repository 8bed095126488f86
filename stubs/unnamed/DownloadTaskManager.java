/*
 * Holds each task from start() until its run() ends.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for com.liulishuo.filedownloader.FileDownloadList: the started, unfinished tasks by id.
 */
public class DownloadTaskManager {
    public static final DownloadTaskManager instance = new DownloadTaskManager();
    public final Map<Integer, DownloadRequest> tasks = new ConcurrentHashMap<>();

    public static DownloadTaskManager getInstance() {
        return instance;
    }

    public DownloadRequest getTask(int id) {
        return tasks.get(id);
    }
}
