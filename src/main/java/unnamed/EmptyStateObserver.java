/*
 * Observes the download count and, when it is null or not positive, shows the empty view and hides
 * the list and the bottom bar; a positive count changes nothing here.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.download.FB_sas_DownloadFragment;

/**
 * Shows the download list's empty view when the download count is zero or unknown.
 */
public class EmptyStateObserver implements Observer<Long> {
    public final FB_sas_DownloadFragment fragment;

    public EmptyStateObserver(FB_sas_DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Long count) {
        if (count == null || count <= 0) {
            // Needs the fragment's rootView, recyclerView and bottomLayout already set, as each is
            // dereferenced.
            fragment.rootView.findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.bottomLayout.setVisibility(View.GONE);
        }
    }
}
