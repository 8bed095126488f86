/*
 * Injection contract for one FB_sas_LinkFragment. inject forwards to a. Builder.create first binds
 * the fragment with b and then builds with a.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.links.FB_sas_LinkFragment;

/** Injects one FB_sas_LinkFragment. */
public interface LinkFragmentSubcomponent extends xC<FB_sas_LinkFragment> {

  void a(FB_sas_LinkFragment instance);

  @Override
  default void inject(FB_sas_LinkFragment instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<FB_sas_LinkFragment> {
    public abstract LinkFragmentSubcomponent a();

    public abstract void b(FB_sas_LinkFragment instance);

    @Override
    public LinkFragmentSubcomponent create(FB_sas_LinkFragment instance) {
      b(instance);
      return a();
    }
  }
}
