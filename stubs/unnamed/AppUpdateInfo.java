// Stand-in for Play Core's AppUpdateInfo (com.google.android.play:core, not served).
package unnamed;

public class AppUpdateInfo {
    /** 1 = no update available, 2 = available, 3 = developer-triggered update in progress. */
    public final int updateAvailability;

    public AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(int updateType) {
        return updateAvailability == 2;
    }
}
