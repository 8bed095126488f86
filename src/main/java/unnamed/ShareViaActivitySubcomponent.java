package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ShareViaActivity;

/** Injects one ShareViaActivity. */
public interface ShareViaActivitySubcomponent extends xC<ShareViaActivity> {

  abstract class Builder implements xC.b<ShareViaActivity> {
    public abstract ShareViaActivitySubcomponent build();

    public abstract void seedInstance(ShareViaActivity instance);

    @Override
    public ShareViaActivitySubcomponent create(ShareViaActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
