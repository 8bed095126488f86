package unnamed;

import android.content.res.Resources;

/**
 * Converts dp values with the display density of the system resources.
 */
public class DisplayUtils {

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
