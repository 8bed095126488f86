package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ResetPassActivity;

import dagger.android.AndroidInjector;

/** Injects one ResetPassActivity. */
public interface ResetPassActivitySubcomponent extends AndroidInjector<ResetPassActivity> {

  abstract class Builder implements AndroidInjector.Factory<ResetPassActivity> {
    public abstract ResetPassActivitySubcomponent build();

    public abstract void seedInstance(ResetPassActivity instance);

    @Override
    public ResetPassActivitySubcomponent create(ResetPassActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
