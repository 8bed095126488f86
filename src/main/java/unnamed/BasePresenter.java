package unnamed;

/**
 * Presenter of a view of type V; Base is the class concrete presenters extend.
 */
public interface BasePresenter<V> {

    abstract class Base<V> {
    }
}
