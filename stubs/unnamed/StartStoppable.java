// Stand-in for RxJava 1's SchedulerLifecycle marker (ComputationScheduler implements neither start nor shutdown).
package unnamed;

public interface StartStoppable {
}
