/*
 * Sets MultiPickerActivity's executor field from a static call; the private constructor means the
 * class is never instantiated.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.MultiPickerActivity;

import java.util.concurrent.Executor;

/** Writes the injected members of MultiPickerActivity. */
public final class MultiPickerInjector implements InstanceInjector<MultiPickerActivity> {
  private MultiPickerInjector() {
  }

  /**
   * Plain assignment, so each call replaces any executor already set.
   */
  public static void inject(MultiPickerActivity instance, Executor value) {
    instance.executor = value;
  }
}
