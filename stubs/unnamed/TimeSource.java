// Stand-in for Play-services measurement's clock (internal type; nothing here reads it).
package unnamed;

public interface TimeSource {
}
