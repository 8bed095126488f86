/*
 * Broadcasts a Download to each instance that has an active observer. Instances join the shared
 * static set in onActive, leave it in onInactive, and publish posts the value to every current
 * member.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.entity.Download;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Downloads that completed while this LiveData is observed.
 */
public class DownloadEventLiveData extends LiveData<Download> {
    /**
     * Copy-on-write, so publish can iterate while instances join or leave, and a set holds each
     * instance at most once.
     */
    public static final Set<DownloadEventLiveData> active = new CopyOnWriteArraySet<>();
    public final Context context;

    public DownloadEventLiveData(Context context) {
        this.context = context;
    }

    public static void publish(Download download) {
        for (DownloadEventLiveData liveData : active) {
            liveData.postValue(download);
        }
    }

    @Override
    protected void onActive() {
        active.add(this);
    }

    @Override
    protected void onInactive() {
        active.remove(this);
    }
}
