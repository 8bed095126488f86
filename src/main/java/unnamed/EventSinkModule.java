/*
 * Produces the EventSink by asking AppModule.provideEventSink on each get(); sharing is up to
 * AppModule.
 */
package unnamed;

/** Factory for EventSink. */
public final class EventSinkModule implements HE<EventSink> {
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
