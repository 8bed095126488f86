/*
 * Gives PrefsFragment an inject that forwards to a, and a Builder whose create calls b with the
 * fragment, then a.
 */
package unnamed;

/** Injects one PrefsFragment. */
public interface PrefsFragmentSubcomponent extends xC<PrefsFragment> {

  void a(PrefsFragment instance);

  @Override
  default void inject(PrefsFragment instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<PrefsFragment> {
    public abstract PrefsFragmentSubcomponent a();

    public abstract void b(PrefsFragment instance);

    /**
     * Returns a's result unchanged after b.
     */
    @Override
    public PrefsFragmentSubcomponent create(PrefsFragment instance) {
      b(instance);
      return a();
    }
  }
}
