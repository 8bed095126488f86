package unnamed;

import android.view.View;

/**
 * View ids for the tab WebViews.
 */
public class IdGenerator {
    public static int nextId() {
        return View.generateViewId();
    }
}
