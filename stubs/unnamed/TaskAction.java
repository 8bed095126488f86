// Stand-in for RxJava 1's Action0, under the name ComputationScheduler uses.
package unnamed;

public interface TaskAction {
    void call();
}
