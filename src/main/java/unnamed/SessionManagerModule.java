/*
 * Provider that returns AppModule.provideSessionManager() on each get(). create() binds the
 * module, and whether instances repeat is up to that method.
 */
package unnamed;

import javax.inject.Provider;

/** Factory for SessionManager. */
public final class SessionManagerModule implements Provider<SessionManager> {
  private final AppModule module;

  private SessionManagerModule(AppModule module) {
    this.module = module;
  }

  public static SessionManagerModule create(AppModule module) {
    return new SessionManagerModule(module);
  }

  @Override
  public SessionManager get() {
    return module.provideSessionManager();
  }
}
