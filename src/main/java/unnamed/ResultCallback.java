/*
 * An Invokable whose call method receives a result of type T.
 */
package unnamed;

public interface ResultCallback<T> extends Invokable {

  void call(T result);
}
