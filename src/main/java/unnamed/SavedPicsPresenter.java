/*
 * Declares the presenter contract for SavedPicsFragment, with an empty abstract base that
 * implementations extend.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.saved.SavedPicsFragment;

public interface SavedPicsPresenter extends BasePresenter<SavedPicsFragment> {

    abstract class SavedPicsPresenterBase extends BasePresenter.Base<SavedPicsFragment>
    {
    }
}
