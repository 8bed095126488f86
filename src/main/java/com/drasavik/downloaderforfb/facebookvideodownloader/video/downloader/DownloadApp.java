/*
 * Application subclass that, when created, stores itself in static fields, builds the app
 * component and has it inject this instance. The rest of the app reaches the context, the
 * component, main-thread posting and the download folder through static getters. These getters
 * return null until onCreate has run. The injector getters hand back the four injector fields
 * exactly as they are after injection.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.File;

import dagger.android.DispatchingAndroidInjector;
import unnamed.AndroidInjectorHost;
import unnamed.AppComponent;
import unnamed.AppComponentImpl;
import unnamed.SettingsStore;

/** The application: builds the component, injects itself and serves the injectors it is given. */
public class DownloadApp extends Application implements AndroidInjectorHost {
  public static DownloadApp instance;
  public static Context appContext;
  public static boolean debug;
  public static boolean isInitialized;
  public static boolean isSetupComplete;

  private static AppComponent appComponent;

  /**
   * These are not annotated here; the injector getters below return them as they stand after
   * appComponent.inject in onCreate.
   */
  public DispatchingAndroidInjector<Activity> activityInjector;
  public DispatchingAndroidInjector<Fragment> fragmentInjector;
  public DispatchingAndroidInjector<Service> serviceInjector;
  public DispatchingAndroidInjector<BroadcastReceiver> receiverInjector;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    appContext = this;
    appComponent = AppComponentImpl.builder().application(this).build();
    // Runs only after the component is built and the static instance is set, so anything injected
    // can already reach getInstance.
    appComponent.inject(this);
  }

  public static DownloadApp getInstance() {
    return instance;
  }

  public static Context getAppContext() {
    // Returns the instance, which is the same object stored in appContext.
    return instance;
  }

  public static AppComponent getAppComponent() {
    return appComponent;
  }

  public static void runOnMainThread(Runnable runnable) {
    // Makes a new Handler on the main looper for each call. The runnable runs later on the main
    // thread, even when this is called from that thread.
    new Handler(Looper.getMainLooper()).post(runnable);
  }

  /** The folder downloads are saved in, as set in the settings. */
  public static File getDownloadFolder() {
    // Builds the File from the settings path on each call, so a changed setting takes effect at
    // once. The folder is not created here.
    return new File(SettingsStore.getInstance().getDownloadDir());
  }

  public DispatchingAndroidInjector<Activity> activityInjector() {
    return activityInjector;
  }

  @Override
  public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
    return fragmentInjector;
  }

  public DispatchingAndroidInjector<Service> serviceInjector() {
    return serviceInjector;
  }

  public DispatchingAndroidInjector<BroadcastReceiver> receiverInjector() {
    return receiverInjector;
  }
}
