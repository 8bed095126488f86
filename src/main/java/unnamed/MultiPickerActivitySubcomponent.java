package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.MultiPickerActivity;

/** Injects one MultiPickerActivity. */
public interface MultiPickerActivitySubcomponent extends xC<MultiPickerActivity> {

  abstract class Builder implements xC.b<MultiPickerActivity> {
    public abstract MultiPickerActivitySubcomponent build();

    public abstract void seedInstance(MultiPickerActivity instance);

    @Override
    public MultiPickerActivitySubcomponent create(MultiPickerActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
