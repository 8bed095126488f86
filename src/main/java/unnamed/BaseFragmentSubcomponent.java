package unnamed;

/** Injects one BaseFragment. */
public interface BaseFragmentSubcomponent extends xC<BaseFragment> {

  abstract class Builder implements xC.b<BaseFragment> {
    public abstract BaseFragmentSubcomponent build();

    public abstract void seedInstance(BaseFragment instance);

    @Override
    public BaseFragmentSubcomponent create(BaseFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
