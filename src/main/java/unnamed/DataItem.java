package unnamed;

/**
 * The data DataCallback hands on; nothing in the app reads its members.
 */
public interface DataItem {
}
