// Stand-in for one of the two callback interfaces LegacyCompositeInterface joins (nothing here implements it).
package unnamed;

public interface CallbackContract {
}
