/*
 * Injection subcomponent for FB_sas_BrowserActivity. The default inject hands the activity to a,
 * and Builder implements xC.b's create by passing the activity to b and then returning the
 * component that a builds.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.FB_sas_BrowserActivity;

/** Injects one FB_sas_BrowserActivity. */
public interface BrowserActivitySubcomponent extends xC<FB_sas_BrowserActivity> {

  void a(FB_sas_BrowserActivity instance);

  @Override
  default void inject(FB_sas_BrowserActivity instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<FB_sas_BrowserActivity> {
    public abstract BrowserActivitySubcomponent a();

    public abstract void b(FB_sas_BrowserActivity instance);

    @Override
    public BrowserActivitySubcomponent create(FB_sas_BrowserActivity instance) {
      b(instance);
      return a();
    }
  }
}
