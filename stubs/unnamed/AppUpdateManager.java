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

    public InfoTask getAppUpdateInfo() {
        return new InfoTask(new AppUpdateInfo(1));
    }

    /** No update to start. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        return false;
    }

    public interface OnSuccessListener {
        void onSuccess(AppUpdateInfo info);
    }

    public static class InfoTask {
        public final AppUpdateInfo info;

        public InfoTask(AppUpdateInfo info) {
            this.info = info;
        }

        /** The info is already known, so the listener runs now. */
        public InfoTask addOnSuccessListener(OnSuccessListener listener) {
            listener.onSuccess(info);
            return this;
        }
    }
}
