package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.download.FB_sas_DownloadFragment;

import dagger.android.AndroidInjector;

/** Injects one FB_sas_DownloadFragment. */
public interface DownloadFragmentSubcomponent extends AndroidInjector<FB_sas_DownloadFragment> {

  abstract class Builder implements AndroidInjector.Factory<FB_sas_DownloadFragment> {
    public abstract DownloadFragmentSubcomponent build();

    public abstract void seedInstance(FB_sas_DownloadFragment instance);

    @Override
    public DownloadFragmentSubcomponent create(FB_sas_DownloadFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
