// Stand-in for Play Core's AppUpdateManagerFactory (com.google.android.play:core, not served): a(ctx) = create.
package unnamed;

import android.content.Context;

public class AppUpdateManagerFactory {
    public static AppUpdateManager a(Context context) {
        return new AppUpdateManager(context);
    }
}
