package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.model.SendItem;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;

/**
 * Media of the videos tab and the player: the downloaded videos and the vault's items. Loads run on
 * the executor and each call answers with its own LiveData.
 */
public class MediaViewModel extends ViewModel {
    /** True asks the videos tab to load again. */
    public final MutableLiveData<Boolean> reload = new MutableLiveData<>();
    /** The hub's selected bottom tab; 3 is the videos tab. */
    public final MutableLiveData<Integer> bottomIndex = new MutableLiveData<>();
    /** Time of the last refresh request. */
    public final MutableLiveData<Long> refreshTime = new MutableLiveData<>();

    private final GalleryDao galleryDao;
    private final Executor executor;

    public MediaViewModel(GalleryDao galleryDao, Executor executor) {
        this.galleryDao = galleryDao;
        this.executor = executor;
    }

    /** The vault item with this id, or null when there is none. */
    public LiveData<GalleryItem> getItem(long id) {
        MutableLiveData<GalleryItem> item = new MutableLiveData<>();
        executor.execute(() -> item.postValue(galleryDao.getItem(id)));
        return item;
    }

    /** The video files of the download folder, newest first. */
    public LiveData<ArrayList<SendItem>> getVideos() {
        MutableLiveData<ArrayList<SendItem>> videos = new MutableLiveData<>();
        executor.execute(() -> {
            ArrayList<SendItem> items = new ArrayList<>();
            File[] files = DownloadApp.getDownloadFolder().listFiles(file -> file.isFile()
                    && DownloadUtil.getVideoExtensions().contains("." + FilenameUtils.getExtension(file.getName()).toLowerCase()));
            if (files != null) {
                Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
                for (File file : files) {
                    items.add(new SendItem(file.getAbsolutePath()));
                }
            }
            videos.postValue(items);
        });
        return videos;
    }

    /** The list the player steps through with its back and forward buttons. */
    public LiveData<ArrayList<SendItem>> getSendItems() {
        return getVideos();
    }
}
