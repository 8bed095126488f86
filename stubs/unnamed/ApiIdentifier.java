// Stand-in for Play services' ApiKey (internal type; nothing here reads it).
package unnamed;

public interface ApiIdentifier<O> {
}
