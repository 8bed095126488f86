// Stand-in for Play Core's AppUpdateManagerFactory (com.google.android.play:core, not served).
package unnamed;

import android.content.Context;

public class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context);
    }
}
