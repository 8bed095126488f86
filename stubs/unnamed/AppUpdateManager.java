// Stand-in for Play Core's AppUpdateManager (com.google.android.play:core, not served). In-app
// updates come from the Play store, which is not here: the info always reports no update.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class AppUpdateManager {
    public final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    /** getAppUpdateInfo. */
    public InfoTask a() {
        return new InfoTask(new AppUpdateInfo(1));
    }

    /** startUpdateFlowForResult: no update to start. */
    public boolean a(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        return false;
    }

    public interface OnSuccessListener {
        void a(AppUpdateInfo info);
    }

    public static class InfoTask {
        public final AppUpdateInfo info;

        public InfoTask(AppUpdateInfo info) {
            this.info = info;
        }

        /** addOnSuccessListener: the info is already known, so the listener runs now. */
        public InfoTask a(OnSuccessListener listener) {
            listener.a(info);
            return this;
        }
    }
}
