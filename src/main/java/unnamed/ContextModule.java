/*
 * Returns the application as the app's Context through AppModule.provideContext. checkNotNull
 * throws if that module method returns null.
 */
package unnamed;

import android.content.Context;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;

import dagger.internal.Preconditions;

/** The application as a Context. */
public final class ContextModule {
  private ContextModule() {
  }

  public static Context create(AppModule module, DownloadApp application) {
    return Preconditions.checkNotNull(module.provideContext(application));
  }
}
