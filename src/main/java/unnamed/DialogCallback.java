package unnamed;

/**
 * Answer of a confirm dialog shown by the host for a tab.
 */
public interface DialogCallback {
    void onPositive();

    void cancel();
}
