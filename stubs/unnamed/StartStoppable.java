// Stand-in for RxJava 1's SchedulerLifecycle marker (ComputationScheduler implements neither start nor
// shutdown, which the real interface requires).
package unnamed;

public interface StartStoppable {
}
