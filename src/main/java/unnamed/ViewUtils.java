/*
 * Static view helpers built on ViewCompat.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * View helpers.
 */
public class ViewUtils {

    public static String getTransitionName(View view) {
        // Returns null when the view has no transition name.
        return ViewCompat.getTransitionName(view);
    }
}
