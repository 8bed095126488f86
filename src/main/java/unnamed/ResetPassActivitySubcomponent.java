package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ResetPassActivity;

/** Injects one ResetPassActivity. */
public interface ResetPassActivitySubcomponent extends xC<ResetPassActivity> {

  abstract class Builder implements xC.b<ResetPassActivity> {
    public abstract ResetPassActivitySubcomponent build();

    public abstract void seedInstance(ResetPassActivity instance);

    @Override
    public ResetPassActivitySubcomponent create(ResetPassActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
