// Stand-in for the bounded list base FixedCapacityList names (origin unknown): it keeps the capacity.
package unnamed;

public abstract class BoundedList<E> {
    public final int maxCapacity;

    public BoundedList(int maxCapacity) {
        this.maxCapacity = maxCapacity;
    }
}
