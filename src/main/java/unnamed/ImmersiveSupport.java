package unnamed;

import android.os.Build;

/**
 * Immersive system UI flags exist from KitKat on.
 */
public class ImmersiveSupport {
    public static final boolean available = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
}
