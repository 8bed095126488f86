package unnamed;

/** Injects one PrefsFragment. */
public interface PrefsFragmentSubcomponent extends xC<PrefsFragment> {

  abstract class Builder implements xC.b<PrefsFragment> {
    public abstract PrefsFragmentSubcomponent build();

    public abstract void seedInstance(PrefsFragment instance);

    @Override
    public PrefsFragmentSubcomponent create(PrefsFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
