/*
 * Declares the injector for FB_sas_LinkFragment; its Builder takes the fragment instance and
 * builds that injector.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.links.FB_sas_LinkFragment;

import dagger.android.AndroidInjector;

/** Injects one FB_sas_LinkFragment. */
public interface LinkFragmentSubcomponent extends AndroidInjector<FB_sas_LinkFragment> {

  abstract class Builder extends AndroidInjector.Builder<FB_sas_LinkFragment> {
  }
}
