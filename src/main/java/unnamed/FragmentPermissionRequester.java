/*
 * A PermissionRequester that sends permission requests, rationale checks and context lookups to
 * the Fragment it wraps. It gives the fragment's child fragment manager rather than the one the
 * fragment belongs to.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentPermissionRequester extends PermissionRequester<Fragment> {

    public FragmentPermissionRequester(Fragment object) {
        super(object);
    }

    @Override
    public void requestPermissions(int requestCode, String... perms) {

        // Fragment.requestPermissions takes the permission array first and the request code
        // second, the reverse of this method's parameters.
        getHost().requestPermissions(perms, requestCode);


    }

    @Override
    public boolean shouldShowRationale(String perm) {

        return getHost().shouldShowRequestPermissionRationale(perm);
    }

    @Override
    public FragmentManager getFragmentManager() {

        return getHost().getChildFragmentManager();
    }

    @Override
    public Context getContext() {

        return getHost().getContext();
    }
}
