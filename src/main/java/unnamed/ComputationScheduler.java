/*
 * Hands out single-thread workers from a fixed pool, picking them in turn. poolRef holds a
 * WorkerPool with one ComputationThread per processor. createWorker wraps the next thread in a
 * PoolWorker, while scheduleDirect submits to the next thread with no wrapper. A PoolWorker tracks
 * its tasks in serial, so unsubscribing the worker also reaches those tasks. A pool whose size is
 * zero falls back to the static sharedWorker.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;
import rx.functions.Action0;
import rx.internal.schedulers.NewThreadWorker;
import rx.internal.util.RxThreadFactory;
import rx.internal.util.SubscriptionList;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Schedules work round robin on a pool of shared thread workers.
 */
public final class ComputationScheduler extends WorkScheduler
        implements StartStoppable {

    /**
     * Returned by getNextWorker of any pool whose size is zero; the static block builds it with
     * RxThreadFactory.NONE.
     */
    public static final ComputationThread sharedWorker;

    static {
        // The configured thread count and the processor count are read but not used.
        Integer.getInteger("rx.scheduler.max-computation-threads", 0);
        Runtime.getRuntime().availableProcessors();

        sharedWorker = new ComputationThread(RxThreadFactory.NONE);
        sharedWorker.unsubscribe();
        new WorkerPool(null, 0);
    }

    /**
     * Holds a pool of one worker per processor from construction on, so createWorker and
     * scheduleDirect always find one.
     */
    public AtomicReference<WorkerPool> poolRef = new AtomicReference<>(
            new WorkerPool(new RxThreadFactory("RxComputationScheduler-"), Runtime.getRuntime().availableProcessors()));

    @Override
    public WorkScheduler.TaskWorker createWorker() {
        // Each created worker is bound to the one pool thread picked here, so all tasks scheduled
        // through it run on that thread.
        return new PoolWorker(poolRef.get().getNextWorker());
    }

    public Subscription scheduleDirect(Action0 action) {
        // Skips the PoolWorker unsubscribe checks and passes -1 nanoseconds as the delay.
        return poolRef.get().getNextWorker().scheduleActual(action, -1, TimeUnit.NANOSECONDS);
    }

    public static final class PoolWorker extends WorkScheduler.TaskWorker {

        public final SubscriptionList compositeSubscription;
        public final CompositeSubscription cachedSubscriptions;
        public final SubscriptionList serial;
        public final ComputationThread pool;

        public PoolWorker(ComputationThread pool) {
            this.pool = pool;
            this.serial = new SubscriptionList();
            this.cachedSubscriptions = new CompositeSubscription();
            // Groups both lists, so one unsubscribe call on the worker reaches the tasks in serial
            // and in cachedSubscriptions.
            this.compositeSubscription = new SubscriptionList(serial, cachedSubscriptions);
        }

        @Override
        public void unsubscribe() {
            compositeSubscription.unsubscribe();
        }

        @Override
        public boolean isUnsubscribed() {
            return compositeSubscription.isUnsubscribed();
        }

        @Override
        public Subscription schedule(final Action0 action) {
            if (isUnsubscribed()) {
                // don't schedule, we are unsubscribed
                return Subscriptions.unsubscribed();
            }

            // Passing serial as the parent list lets unsubscribing this worker reach the scheduled
            // task.
            return pool.scheduleActual(new Action0() {
                @Override
                public void call() {
                    // The worker can be unsubscribed after scheduling but before the task runs; in
                    // that case the action is skipped.
                    if (isUnsubscribed()) {
                        return;
                    }
                    action.call();
                }
            }, 0, null, serial);
        }

    }

    public static final class WorkerPool {
        public final int size;
        public final ComputationThread[] workers;
        public long roundRobinIndex;

        public WorkerPool(ThreadFactory threadFactory, int size) {
            this.size = size;
            this.workers = new ComputationThread[size];
            for (int i = 0; i < size; i++) {
                workers[i] = new ComputationThread(threadFactory);
            }
        }

        public ComputationThread getNextWorker() {
            // simple round robin
            if (size == 0) {
                return sharedWorker;
            }
            // Post-increment uses the current index, then advances it; with size 4 and index 5
            // this picks workers[1] and leaves the index at 6.
            return workers[(int) (roundRobinIndex++ % size)];
        }

    }

    public static final class ComputationThread extends NewThreadWorker {

        public ComputationThread(ThreadFactory threadFactory) {
            super(threadFactory);

        }
    }

}
