/*
 * Provider that hands out the OkHttpClient by calling AppModule.provideOkHttpClient on each get(),
 * with create() binding the module once.
 */
package unnamed;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/** Factory for OkHttpClient. */
public final class OkHttpModule implements Provider<OkHttpClient> {
  private final AppModule module;

  private OkHttpModule(AppModule module) {
    this.module = module;
  }

  public static OkHttpModule create(AppModule module) {
    return new OkHttpModule(module);
  }

  @Override
  public OkHttpClient get() {
    return module.provideOkHttpClient();
  }
}
