/*
 * Produces FileActions by calling AppModule.provideFileActions on each get(); it keeps only the
 * module.
 */
package unnamed;

/** Factory for FileActions. */
public final class FileActionsModule implements HE<FileActions> {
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
