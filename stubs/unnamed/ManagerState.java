// Stand-in for the GoogleApiClient connection state a LockedTask belongs to (Play-services internal).
package unnamed;

public interface ManagerState {
}
