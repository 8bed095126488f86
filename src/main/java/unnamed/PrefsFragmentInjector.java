/*
 * One static setter writes a given Executor into PrefsFragment's executor field; the private
 * constructor blocks instances.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Writes the injected members of PrefsFragment. */
public final class PrefsFragmentInjector implements InstanceInjector<PrefsFragment> {
  private PrefsFragmentInjector() {
  }

  public static void inject(PrefsFragment instance, Executor value) {
    instance.executor = value;
  }
}
