package unnamed;

import java.util.Map;

/**
 * Stateless listener typed to a map keyed by ApiIdentifier.
 */
public final class MapResultStub implements ResultListener<Map<ApiIdentifier<?>, String>> {

  // always fails with a NullPointerException
  public final void complete() {
    throw null;
  }
}
