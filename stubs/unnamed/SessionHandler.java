// Stand-in for Play-services measurement's session handler (internal, not a public API).
package unnamed;

public interface SessionHandler {
    void beginSession();

    void finishSession();
}
