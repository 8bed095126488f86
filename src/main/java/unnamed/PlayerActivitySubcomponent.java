/*
 * Gives PlayerActivity an inject method that forwards to a, and a Builder whose create sends the
 * activity to b and then returns what a gives back.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.PlayerActivity;

/** Injects one PlayerActivity. */
public interface PlayerActivitySubcomponent extends xC<PlayerActivity> {

  void a(PlayerActivity instance);

  @Override
  default void inject(PlayerActivity instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<PlayerActivity> {
    public abstract PlayerActivitySubcomponent a();

    public abstract void b(PlayerActivity instance);

    /**
     * b is called before a; create returns a's result as is.
     */
    @Override
    public PlayerActivitySubcomponent create(PlayerActivity instance) {
      b(instance);
      return a();
    }
  }
}
