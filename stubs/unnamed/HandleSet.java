// Stand-in for RxJava 1's CompositeSubscription (here a HandleList).
package unnamed;

public class HandleSet extends HandleList {
}
