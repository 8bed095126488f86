package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.PickerActivity;

import dagger.android.AndroidInjector;

/** Injects one PickerActivity. */
public interface PickerActivitySubcomponent extends AndroidInjector<PickerActivity> {

  abstract class Builder implements AndroidInjector.Factory<PickerActivity> {
    public abstract PickerActivitySubcomponent build();

    public abstract void seedInstance(PickerActivity instance);

    @Override
    public PickerActivitySubcomponent create(PickerActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
