package unnamed;

/**
 * A task that runs under the manager's lock while its owner state is still current.
 */
public abstract class LockedTask {
    public final ManagerState owner;

    public LockedTask(ManagerState op) {
        owner = op;
    }

    /**
     * The work to run while the lock is held.
     */
    public abstract void runLocked();

    /**
     * Run if the manager's current state is still the owner of this task.
     */
    public final void runIfCurrent(StateManager mgr) {
        StateManager.getLock(mgr).lock();
        try {
            // The task is skipped if the manager has moved to another state since the task was
            // created. The check uses identity and runs under the lock, so the state cannot change
            // before runLocked.
            if (StateManager.getState(mgr) != owner) {
                return;
            }
            runLocked();
        } finally {
            // Unlocking in finally releases the lock even if runLocked throws.
            StateManager.getLock(mgr).unlock();
        }
    }
}
