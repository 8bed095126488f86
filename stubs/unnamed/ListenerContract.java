// Stand-in for one of the two listener interfaces LegacyCompositeInterface joins (nothing here implements it).
package unnamed;

public interface ListenerContract {
}
