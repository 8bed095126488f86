/*
 * Injects one FB_sas_DownloadFragment: inject forwards to a(), and Builder.create passes the
 * instance to b() before calling a(), so a() runs only after b() has received the instance.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.download.FB_sas_DownloadFragment;

/** Injects one FB_sas_DownloadFragment. */
public interface DownloadFragmentSubcomponent extends xC<FB_sas_DownloadFragment> {

  void a(FB_sas_DownloadFragment instance);

  @Override
  default void inject(FB_sas_DownloadFragment instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<FB_sas_DownloadFragment> {
    public abstract DownloadFragmentSubcomponent a();

    public abstract void b(FB_sas_DownloadFragment instance);

    @Override
    public DownloadFragmentSubcomponent create(FB_sas_DownloadFragment instance) {
      b(instance);
      return a();
    }
  }
}
