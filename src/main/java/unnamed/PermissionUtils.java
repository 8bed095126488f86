package unnamed;

import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * easypermissions under obfuscated names: a(context, perms) = hasPermissions,
 * a(request) = requestPermissions.
 */
public class PermissionUtils {

    public static boolean a(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static void a(pub.devrel.easypermissions.PermissionRequest request) {
        EasyPermissions.requestPermissions(request);
    }

    /**
     * Each permission with "granted" or "denied", for logs.
     */
    public static String describe(Context context, String... perms) {
        StringBuilder text = new StringBuilder();
        for (String perm : perms) {
            text.append(perm).append(EasyPermissions.hasPermissions(context, perm) ? " granted " : " denied ");
        }
        return text.toString().trim();
    }
}
