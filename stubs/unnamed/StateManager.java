// Stand-in for Play-services' GoogleApiClient state manager (internal): a lock and the current state.
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class StateManager {
    public final Lock lock = new ReentrantLock();
    public ManagerState state;

    public static Lock getLock(StateManager manager) {
        return manager.lock;
    }

    public static ManagerState getState(StateManager manager) {
        return manager.state;
    }
}
