package unnamed;

/** Marks a class that writes injected values into instances of T. */
public interface InstanceInjector<T> {
}
