// Stand-in for RxJava 1's NewThreadWorker: runs actions on a one-thread scheduled executor built from the
// given factory (threads are made on the first action).
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ThreadWorker {
    public final ScheduledExecutorService executor;

    public ThreadWorker(ThreadFactory threadFactory) {
        executor = Executors.newScheduledThreadPool(1, threadFactory);
    }

    public void unsubscribe() {
        executor.shutdownNow();
    }

    public TaskHandle scheduleActual(final TaskAction action, long delayTime, TimeUnit unit) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                action.call();
            }
        };
        final Future<?> future = delayTime <= 0 ? executor.submit(run) : executor.schedule(run, delayTime, unit);
        return new TaskHandle() {
            @Override
            public void unsubscribe() {
                future.cancel(true);
            }

            @Override
            public boolean isUnsubscribed() {
                // This becomes true only on cancel, but RxJava's handle also reads as unsubscribed
                // once its action has run.
                return future.isCancelled();
            }
        };
    }

    public TaskHandle scheduleTracked(TaskAction action, long delayTime, TimeUnit unit, HandleList parent) {
        TaskHandle handle = scheduleActual(action, delayTime, unit);
        // The handle stays in parent after it runs, whereas RxJava removes a finished action from
        // its parent.
        parent.add(handle);
        return handle;
    }
}
