// Stand-in for Play-services measurement's event manager (internal type; nothing here reads it).
package unnamed;

public interface EventManager {
}
