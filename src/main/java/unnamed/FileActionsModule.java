/*
 * Returns AppModule.provideFileActions on each get; the factory keeps no state except the module
 * it was created with.
 */
package unnamed;

import javax.inject.Provider;

/** Factory for FileActions. */
public final class FileActionsModule implements Provider<FileActions> {
  private final AppModule module;

  private FileActionsModule(AppModule module) {
    this.module = module;
  }

  public static FileActionsModule create(AppModule module) {
    return new FileActionsModule(module);
  }

  @Override
  public FileActions get() {
    return module.provideFileActions();
  }
}
