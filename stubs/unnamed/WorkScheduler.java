// Stand-in for RxJava 1's Scheduler and Scheduler.Worker, with the members ComputationScheduler uses.
package unnamed;

public abstract class WorkScheduler {
    public abstract TaskWorker createWorker();

    public abstract static class TaskWorker implements TaskHandle {
        public abstract TaskHandle schedule(TaskAction action);
    }
}
