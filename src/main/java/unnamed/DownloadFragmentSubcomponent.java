package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.download.FB_sas_DownloadFragment;

/** Injects one FB_sas_DownloadFragment. */
public interface DownloadFragmentSubcomponent extends xC<FB_sas_DownloadFragment> {

  abstract class Builder implements xC.b<FB_sas_DownloadFragment> {
    public abstract DownloadFragmentSubcomponent build();

    public abstract void seedInstance(FB_sas_DownloadFragment instance);

    @Override
    public DownloadFragmentSubcomponent create(FB_sas_DownloadFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
