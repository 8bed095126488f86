/*
 * Looks up string resources by name in the package that owns a known common resource, so names
 * resolve against that package.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.R;
import com.google.android.gms.common.internal.Preconditions;

public class ResourceStringLookup {

    public final String packageName;
    public final Resources resources;

    public ResourceStringLookup(Context context) {
        Preconditions.checkNotNull(context);
        resources = context.getResources();
        packageName = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public String getStringByName(String name) {
        int resId = resources.getIdentifier(name, "string", packageName);
        // getIdentifier returns 0 for an unknown name, which becomes null here.
        return resId == 0 ? null : resources.getString(resId);
    }
}
