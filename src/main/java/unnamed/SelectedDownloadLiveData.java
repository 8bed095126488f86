package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.entity.Download;

/**
 * App-wide feed of the download that last changed (status or progress). The one built last (the
 * component's) is the instance the engine listener feeds.
 */
public class SelectedDownloadLiveData extends MutableLiveData<Download> {
    public static SelectedDownloadLiveData instance;

    public SelectedDownloadLiveData() {
        instance = this;
    }

    public static synchronized SelectedDownloadLiveData getInstance() {
        return instance != null ? instance : new SelectedDownloadLiveData();
    }
}
