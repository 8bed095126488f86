package unnamed;

/** A settings page fragment; its executor comes from PrefsFragmentInjector. */
public class PrefsFragment extends BaseFragment {
}
