/*
 * Subclasses the appcompat AlertDialog builder with only the context constructor, so its dialogs
 * take the context's default alert theme.
 */
package unnamed;

import android.content.Context;

/**
 * The appcompat AlertDialog's builder.
 */
public class AlertDialogBuilder {

    public static class Builder extends androidx.appcompat.app.AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
