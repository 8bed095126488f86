/*
 * Injection subcomponent for BaseFragment: inject delegates to the abstract a, and create calls b
 * with the fragment before a, so the component is built only after b has received it.
 */
package unnamed;

/** Injects one BaseFragment. */
public interface BaseFragmentSubcomponent extends xC<BaseFragment> {

  void a(BaseFragment instance);

  @Override
  default void inject(BaseFragment instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<BaseFragment> {
    public abstract BaseFragmentSubcomponent a();

    public abstract void b(BaseFragment instance);

    @Override
    public BaseFragmentSubcomponent create(BaseFragment instance) {
      b(instance);
      return a();
    }
  }
}
