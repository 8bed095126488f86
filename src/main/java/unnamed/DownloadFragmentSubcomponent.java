/*
 * Declares the injector for FB_sas_DownloadFragment; its Builder takes the fragment instance and
 * builds the injector that fills its members.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.download.FB_sas_DownloadFragment;

import dagger.android.AndroidInjector;

/** Injects one FB_sas_DownloadFragment. */
public interface DownloadFragmentSubcomponent extends AndroidInjector<FB_sas_DownloadFragment> {

  abstract class Builder extends AndroidInjector.Builder<FB_sas_DownloadFragment> {
  }
}
