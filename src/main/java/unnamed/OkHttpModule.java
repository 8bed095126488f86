/*
 * Supplies an OkHttpClient by asking AppModule.provideOkHttpClient on each get(); create is the
 * only way in, as the constructor is private.
 */
package unnamed;

import okhttp3.OkHttpClient;

/** Factory for OkHttpClient. */
public final class OkHttpModule implements HE<OkHttpClient> {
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
