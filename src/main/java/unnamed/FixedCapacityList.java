/*
 * An abstract BoundedList that only forwards its maximum capacity upward.
 */
package unnamed;

public abstract class FixedCapacityList<E> extends BoundedList<E> {
    public FixedCapacityList(int maxCapacity) {
        super(maxCapacity);
    }
}
