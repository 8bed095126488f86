/*
 * Holds the three handles of one custom tabs session: a service proxy, the callback that names the
 * session, and the component it is bound to. It forwards requests to the service on the session's
 * behalf.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import java.util.List;

public final class CustomTabsSession {
    public final ICustomTabsService mService;
    public final ICustomTabsCallback mCallback;
    public final ComponentName mComponentName;

    public CustomTabsSession(final ICustomTabsService service,
                             final ICustomTabsCallback callback, final ComponentName componentName) {

        this.mService = service;
        this.mCallback = callback;
        this.mComponentName = componentName;
    }

    /**
     * Passes the callback with each call so the service can tell which session asked. A
     * RemoteException from the service process is returned as false, the same result as a refusal.
     */
    public boolean mayLaunchUrl(Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
        try {
            return this.mService.mayLaunchUrl(this.mCallback, url, extras, otherLikelyBundles);
        } catch (final RemoteException e) {
            return false;
        }
    }

    public ComponentName getComponentName() {
        return this.mComponentName;
    }

    /**
     * Returns the callback's binder, not the service's.
     */
    public IBinder getBinder() {
        return mCallback.asBinder();
    }
}
