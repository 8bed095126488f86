/*
 * Builds a one-line log string that names each permission and whether it is held, checking them
 * one at a time through EasyPermissions.
 */
package unnamed;

import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionUtils {

    /**
     * Each permission with "granted" or "denied", for logs.
     */
    public static String describe(Context context, String... perms) {
        StringBuilder text = new StringBuilder();
        for (String perm : perms) {
            text.append(perm).append(EasyPermissions.hasPermissions(context, perm) ? " granted " : " denied ");
        }
        // Trim drops the trailing space, so A held and B not held gives "A granted B denied".
        return text.toString().trim();
    }
}
