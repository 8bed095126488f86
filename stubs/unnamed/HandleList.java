// Stand-in for RxJava 1's SubscriptionList: unsubscribing it unsubscribes every handle it holds.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HandleList implements TaskHandle {
    private final List<TaskHandle> handles;
    private volatile boolean unsubscribed;

    public HandleList(TaskHandle... handles) {
        this.handles = new ArrayList<>(Arrays.asList(handles));
    }

    public synchronized void add(TaskHandle handle) {
        if (unsubscribed) {
            handle.unsubscribe();
        } else {
            handles.add(handle);
        }
    }

    @Override
    public void unsubscribe() {
        List<TaskHandle> held;
        synchronized (this) {
            if (unsubscribed) {
                return;
            }
            unsubscribed = true;
            held = new ArrayList<>(handles);
            handles.clear();
        }
        // A handle that throws stops this loop, unlike RxJava, which unsubscribes all of them and
        // then rethrows.
        for (TaskHandle handle : held) {
            handle.unsubscribe();
        }
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }
}
