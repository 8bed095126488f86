package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Themed dialog holding a custom confirm layout (the SSL warning).
 */
public class ConfirmDialog extends AppCompatDialog {
    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }
}
