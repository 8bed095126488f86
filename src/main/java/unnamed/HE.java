package unnamed;

import javax.inject.Provider;

/** javax.inject.Provider under its short name. */
public interface HE<T> extends Provider<T> {
}
