// Stand-in for Play services' ResultTransform: turns a result into the next one.
package unnamed;

public interface ResultMapper<A, B> {
    B transform(A result);
}
