// Stand-in for Play services' ResultCallback as MapResultStub implements it: unbounded, since it listens for
// a Map, not a Result, and without the onResult the real callback requires.
package unnamed;

public interface ResultListener<T> {
}
