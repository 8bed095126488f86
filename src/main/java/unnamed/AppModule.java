/*
 * Creates the app-wide objects for the injection graph: a single-thread executor kept in this
 * module, the Room database and its two DAOs, an HTTP client, the event sink, and helpers built
 * from these. Provider methods that take an Executor are meant to receive the one this module
 * holds, so work queued on it runs one task at a time in submission order.
 */
package unnamed;

import android.content.Context;
import android.webkit.DownloadListener;

import androidx.room.Room;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.AppDatabase;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/** Provides the app-wide objects. Every background job of the app runs on the one executor. */
public class AppModule {
  /**
   * Created together with the module and never shut down here; its one worker thread runs queued
   * tasks one after another.
   */
  private final Executor executor = Executors.newSingleThreadExecutor();

  public Executor provideExecutor() {
    return executor;
  }

  public EventSink provideEventSink() {
    return new EventSink();
  }

  /** A download started by a web page is posted to the event sink. */
  public DownloadListener provideDownloadListener(final EventSink eventSink) {
    // Only the URL reaches the event; the user agent, content disposition, MIME type and length
    // the WebView supplies are dropped.
    return (url, userAgent, contentDisposition, mimeType, contentLength) -> {
      HistoryEvent event = new HistoryEvent();
      event.data = url;
      event.type = HistoryEvent.DOWNLOAD;
      eventSink.post(event);
    };
  }

  public AppDatabase provideDatabase(DownloadApp application) {
    // Each call builds a new Room instance over the file downloader.db.
    return Room.databaseBuilder(application, AppDatabase.class, "downloader.db").build();
  }

  public DownloadDao provideDownloadDao(AppDatabase database) {
    return database.downloadDao();
  }

  public GalleryDao provideGalleryDao(AppDatabase database) {
    return database.galleryDao();
  }

  public DownloadViewModel provideDownloadViewModel(DownloadDao dao, Executor executor) {
    return new DownloadViewModel(dao, executor);
  }

  public SessionManager provideSessionManager() {
    return new SessionManager();
  }

  public OkHttpClient provideOkHttpClient() {
    return new OkHttpClient();
  }

  public FileActions provideFileActions() {
    return new FileActions();
  }

  public UrlFilter provideUrlFilter(DownloadApp application, Executor executor) {
    return new UrlFilter();
  }

  public ImageRepository provideImageRepository(DownloadApp application) {
    return new ImageRepository(application);
  }

  /** The feed of the selected download; built last, it is the one the engine listener posts to. */
  public NetworkStatus provideNetworkStatus(DownloadApp application) {
    return new NetworkStatus();
  }

  public BrowserCallback provideBrowserCallback(Executor executor, OkHttpClient client, UrlFilter urlFilter) {
    // The BrowserCallback handed out is a new MediaScraper built on the given executor, client and
    // URL filter.
    return new MediaScraper(executor, client, urlFilter);
  }

  public Context provideContext(DownloadApp application) {
    return application;
  }
}
