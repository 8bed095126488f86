// Stand-in for Play-services measurement's scheduler (internal type; nothing here reads it).
package unnamed;

public interface TaskScheduler {
}
