// Stand-in for Play services' ResultCallback, unbounded (MapResultStub listens for a Map).
package unnamed;

public interface ResultListener<T> {
}
