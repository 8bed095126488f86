// Stand-in for Play-services measurement's data manager (internal type; nothing here reads it).
package unnamed;

public interface DataManager {
}
