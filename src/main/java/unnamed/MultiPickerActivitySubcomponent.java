package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.MultiPickerActivity;

import dagger.android.AndroidInjector;

/** Injects one MultiPickerActivity. */
public interface MultiPickerActivitySubcomponent extends AndroidInjector<MultiPickerActivity> {

  abstract class Builder implements AndroidInjector.Factory<MultiPickerActivity> {
    public abstract MultiPickerActivitySubcomponent build();

    public abstract void seedInstance(MultiPickerActivity instance);

    @Override
    public MultiPickerActivitySubcomponent create(MultiPickerActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
