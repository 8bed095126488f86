/*
 * Static setters, one overload per value type, that write PlayerActivity's viewModelFactory,
 * executor and galleryDao fields. The private constructor keeps the class from being instantiated.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.PlayerActivity;

import java.util.concurrent.Executor;

/** Writes the injected members of PlayerActivity. */
public final class PlayerInjector implements InstanceInjector<PlayerActivity> {
  private PlayerInjector() {
  }

  public static void inject(PlayerActivity instance, ViewModelFactory value) {
    instance.viewModelFactory = value;
  }

  public static void inject(PlayerActivity instance, Executor value) {
    instance.executor = value;
  }

  public static void inject(PlayerActivity instance, GalleryDao value) {
    instance.galleryDao = value;
  }
}
