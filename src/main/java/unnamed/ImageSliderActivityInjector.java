/*
 * Static setters for ImageSliderActivity, told apart by parameter type. One stores the fragment
 * DispatchingAndroidInjector in fragmentInjector, and the other stores the ImageRepository in
 * repository.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.imageslider.ImageSliderActivity;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/** Writes the injected members of ImageSliderActivity. */
public final class ImageSliderActivityInjector implements InstanceInjector<ImageSliderActivity> {
  private ImageSliderActivityInjector() {
  }

  public static void inject(ImageSliderActivity instance, DispatchingAndroidInjector<Fragment> value) {
    instance.fragmentInjector = value;
  }

  public static void inject(ImageSliderActivity instance, ImageRepository value) {
    instance.repository = value;
  }
}
