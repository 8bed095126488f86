/*
 * Supplies the app's Executor from AppModule.provideExecutor. get and the static provideExecutor
 * reach the same module method, so code that holds only an AppModule can obtain one without
 * building a factory.
 */
package unnamed;

import java.util.concurrent.Executor;
import javax.inject.Provider;

/** Factory for Executor. */
public final class ExecutorModule implements Provider<Executor> {
  private final AppModule module;

  private ExecutorModule(AppModule module) {
    this.module = module;
  }

  public static ExecutorModule create(AppModule module) {
    return new ExecutorModule(module);
  }

  public static Executor provideExecutor(AppModule module) {
    return module.provideExecutor();
  }

  @Override
  public Executor get() {
    return provideExecutor(module);
  }
}
