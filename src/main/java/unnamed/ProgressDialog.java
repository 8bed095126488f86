package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain dialog; callers give it its content view.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
    }
}
