// Stand-in for RxJava 1's Subscriptions.
package unnamed;

public final class Handles {
    public static TaskHandle unsubscribed() {
        HandleList handle = new HandleList();
        handle.unsubscribe();
        return handle;
    }
}
