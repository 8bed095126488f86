package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ShareViaActivity;

import dagger.android.AndroidInjector;

/** Injects one ShareViaActivity. */
public interface ShareViaActivitySubcomponent extends AndroidInjector<ShareViaActivity> {

  abstract class Builder implements AndroidInjector.Factory<ShareViaActivity> {
    public abstract ShareViaActivitySubcomponent build();

    public abstract void seedInstance(ShareViaActivity instance);

    @Override
    public ShareViaActivitySubcomponent create(ShareViaActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
