/*
 * Static setters that write a DownloadDao or an Executor into AppSettingsActivity's fields. The
 * overloads differ only by parameter type, so the argument's static type chooses the field.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.AppSettingsActivity;

import java.util.concurrent.Executor;

/** Writes the injected members of AppSettingsActivity. */
public final class AppSettingsActivityInjector implements InstanceInjector<AppSettingsActivity> {
  private AppSettingsActivityInjector() {
  }

  public static void inject(AppSettingsActivity instance, DownloadDao value) {
    instance.downloadDao = value;
  }

  public static void inject(AppSettingsActivity instance, Executor value) {
    instance.executor = value;
  }
}
