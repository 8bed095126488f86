// Stand-in for RxJava 1's Scheduler and Scheduler.Worker, with the members ComputationScheduler uses
// (its worker has no schedule(Action0, long, TimeUnit), which the real Worker requires).
package unnamed;

import rx.Subscription;
import rx.functions.Action0;

public abstract class WorkScheduler {
    public abstract TaskWorker createWorker();

    public abstract static class TaskWorker implements Subscription {
        public abstract Subscription schedule(Action0 action);
    }
}
