/*
 * Injector for a ShareViaActivity. inject forwards to a(); the Builder's create first seeds the
 * instance with b() and then builds with a().
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ShareViaActivity;

/** Injects one ShareViaActivity. */
public interface ShareViaActivitySubcomponent extends xC<ShareViaActivity> {

  void a(ShareViaActivity instance);

  @Override
  default void inject(ShareViaActivity instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<ShareViaActivity> {
    public abstract ShareViaActivitySubcomponent a();

    public abstract void b(ShareViaActivity instance);

    @Override
    public ShareViaActivitySubcomponent create(ShareViaActivity instance) {
      // b must run before a, so the subcomponent that a() builds already holds the instance it
      // will inject.
      b(instance);
      return a();
    }
  }
}
