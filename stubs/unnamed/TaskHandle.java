// Stand-in for RxJava 1's Subscription, under the name ComputationScheduler uses.
package unnamed;

public interface TaskHandle {
    void unsubscribe();

    boolean isUnsubscribed();
}
