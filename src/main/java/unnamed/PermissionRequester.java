package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * Asks for runtime permissions through a host (a fragment, an activity) of type T.
 */
public abstract class PermissionRequester<T> {

    private final T host;

    public PermissionRequester(T host) {
        this.host = host;
    }

    public T getHost() {
        return host;
    }

    public abstract void requestPermissions(int requestCode, String... perms);

    public abstract boolean shouldShowRationale(String perm);

    public abstract FragmentManager getFragmentManager();

    public abstract Context getContext();
}
