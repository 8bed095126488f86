/*
 * A deprecated interface that joins CallbackContract and ListenerContract and adds no members.
 */
package unnamed;

@Deprecated
public interface LegacyCompositeInterface
    extends
    CallbackContract, ListenerContract {}
