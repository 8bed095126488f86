package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.links.FB_sas_LinkFragment;

import dagger.android.AndroidInjector;

/** Injects one FB_sas_LinkFragment. */
public interface LinkFragmentSubcomponent extends AndroidInjector<FB_sas_LinkFragment> {

  abstract class Builder implements AndroidInjector.Factory<FB_sas_LinkFragment> {
    public abstract LinkFragmentSubcomponent build();

    public abstract void seedInstance(FB_sas_LinkFragment instance);

    @Override
    public LinkFragmentSubcomponent create(FB_sas_LinkFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
