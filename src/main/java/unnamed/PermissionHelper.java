package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Runtime permissions through easypermissions (and ActivityCompat for the plain request forms).
 */
public class PermissionHelper {

    public interface PermissionCallbacks extends EasyPermissions.PermissionCallbacks {
    }

    public static boolean hasPermissions(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    /**
     * Shows the request's rationale first when the user declined before.
     */
    public static void requestPermissions(pub.devrel.easypermissions.PermissionRequest request) {
        EasyPermissions.requestPermissions(request);
    }

    public static void request(pub.devrel.easypermissions.PermissionRequest request) {
        EasyPermissions.requestPermissions(request);
    }

    public static void requestPermissions(Activity activity, String[] perms, int requestCode) {
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }

    /**
     * Hands the result to each receiver that is a PermissionCallbacks.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults, Object... receivers) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
    }

    /**
     * True when the user denied one of perms and asked not to be asked again.
     */
    public static boolean isPermanentlyDenied(Activity activity, List<String> perms) {
        return EasyPermissions.somePermissionPermanentlyDenied(activity, perms);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
    }

    public static boolean shouldShowRationale(Activity activity, String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
    }
}
