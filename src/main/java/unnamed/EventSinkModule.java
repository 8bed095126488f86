/*
 * Returns AppModule.provideEventSink on every get. It has no dependencies, so the factory holds
 * only the module, and create is the only way to obtain one.
 */
package unnamed;

import javax.inject.Provider;

/** Factory for EventSink. */
public final class EventSinkModule implements Provider<EventSink> {
  private final AppModule module;

  private EventSinkModule(AppModule module) {
    this.module = module;
  }

  public static EventSinkModule create(AppModule module) {
    return new EventSinkModule(module);
  }

  @Override
  public EventSink get() {
    return module.provideEventSink();
  }
}
