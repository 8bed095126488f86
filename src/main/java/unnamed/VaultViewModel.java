/*
 * Holds the vault screen's state. Locked files come straight from the gallery DAO's LiveData, and
 * two mutable values start empty until a caller sets them. connectionState is a ProgressLiveData
 * bound to the application context. It registers its receiver for the "vault_progress" local
 * broadcast only while it has an active observer and drops the receiver when the last one goes.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;

import java.util.List;

/**
 * State of the vault screen: the locked files, and the progress of the vault service relayed from
 * the "vault_progress" local broadcast (its "DATA" extra: progress text, "COMPLETE" or "ERROR").
 */
public class VaultViewModel extends ViewModel {
    public final GalleryDao galleryDao;
    /**
     * No initial value, so observers get nothing until a value is set.
     */
    public final MutableLiveData<Integer> lockState = new MutableLiveData<>();
    public final MutableLiveData<Long> lastUnlockTime = new MutableLiveData<>();
    /**
     * Built from the application context when the view model is created, so it does not depend on
     * any one screen's context.
     */
    public final LiveData<String> connectionState = new ProgressLiveData(DownloadApp.getAppContext());

    public VaultViewModel(GalleryDao galleryDao) {
        this.galleryDao = galleryDao;
    }

    public LiveData<List<AlbumGroup>> getLockedFiles() {
        return galleryDao.getAlbumGroups();
    }

    /**
     * Listens to "vault_progress" while observed.
     */
    public static class ProgressLiveData extends LiveData<String> {
        public final Context context;
        /**
         * A single receiver instance, so onInactive unregisters exactly what onActive registered.
         */
        public final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing DATA extra sets null. LocalBroadcastManager delivers on the main
                // thread, which setValue requires.
                setValue(intent.getStringExtra("DATA"));
            }
        };

        public ProgressLiveData(Context context) {
            this.context = context;
        }

        @Override
        protected void onActive() {
            // Runs when the first active observer appears. Broadcasts sent while no observer is
            // active are missed, and the last value stays.
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("vault_progress"));
        }

        @Override
        protected void onInactive() {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }
}
