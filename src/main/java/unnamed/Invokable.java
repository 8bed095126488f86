package unnamed;

/**
 * Marker for callbacks: RxJava's Action, under the name the callbacks here use.
 */
public interface Invokable extends rx.functions.Action {
}
