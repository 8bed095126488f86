/*
 * Static setters for ImagesFragment, overloaded by parameter type. They write the
 * ViewModelFactory, Executor and GalleryDao into the fields of the same name.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.fragment.ImagesFragment;

import java.util.concurrent.Executor;

/** Writes the injected members of ImagesFragment. */
public final class ImagesFragmentInjector implements InstanceInjector<ImagesFragment> {
  private ImagesFragmentInjector() {
  }

  public static void inject(ImagesFragment instance, ViewModelFactory value) {
    instance.viewModelFactory = value;
  }

  public static void inject(ImagesFragment instance, Executor value) {
    instance.executor = value;
  }

  public static void inject(ImagesFragment instance, GalleryDao value) {
    instance.galleryDao = value;
  }
}
