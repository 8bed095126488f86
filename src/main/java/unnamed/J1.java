package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * ActivityCompat's permission request under its short name.
 */
public class J1 {

    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
