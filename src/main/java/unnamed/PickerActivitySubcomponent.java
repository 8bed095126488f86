package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.PickerActivity;

/** Injects one PickerActivity. */
public interface PickerActivitySubcomponent extends xC<PickerActivity> {

  abstract class Builder implements xC.b<PickerActivity> {
    public abstract PickerActivitySubcomponent build();

    public abstract void seedInstance(PickerActivity instance);

    @Override
    public PickerActivitySubcomponent create(PickerActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
