package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.StartActivityFBsas;

/** Injects one StartActivityFBsas. */
public interface StartActivitySubcomponent extends xC<StartActivityFBsas> {

  abstract class Builder implements xC.b<StartActivityFBsas> {
    public abstract StartActivitySubcomponent build();

    public abstract void seedInstance(StartActivityFBsas instance);

    @Override
    public StartActivitySubcomponent create(StartActivityFBsas instance) {
      seedInstance(instance);
      return build();
    }
  }
}
