/*
 * Hands out the Executor from AppModule.provideExecutor, either through get() on a factory made by
 * create or through the static provideContext with no factory.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Factory for Executor. */
public final class PrefsModule implements HE<Executor> {
  private final AppModule module;

  private PrefsModule(AppModule module) {
    this.module = module;
  }

  public static PrefsModule create(AppModule module) {
    return new PrefsModule(module);
  }

  /** The one shared executor, despite the name. */
  public static Executor provideContext(AppModule module) {
    return module.provideExecutor();
  }

  @Override
  public Executor get() {
    // Asks AppModule on every call; nothing is kept here.
    return provideContext(module);
  }
}
