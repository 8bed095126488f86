package unnamed;

/**
 * Callbacks of the browser activities.
 */
public class ActivityListeners {
    public interface Listener {
        /**
         * Called once the activity is set up and its tabs can be opened.
         */
        void onInitComplete();
    }
}
