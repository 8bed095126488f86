/*
 * Dialog subclass with a nested fluent builder. The builder creates the dialog as soon as it is
 * constructed and applies each setter straight to that one instance. b(int) exposes getButton. a()
 * returns the configured dialog, and c() shows it first.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * The appcompat AlertDialog under its obfuscated name: b(int) = getButton. e.a is its builder.
 */
public class e extends AlertDialog {

    public e(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Returns null for a button slot that was never set; on appcompat the buttons exist only once
     * the dialog has been created, for example after show().
     */
    public Button b(int which) {
        return getButton(which);
    }

    /**
     * b(String) = setTitle, a(String) = setMessage, b(View) = setView, a(boolean) = setCancelable,
     * c(.., l) = setPositiveButton, a(String, l) = setNegativeButton, a() = create, c() = show.
     */
    public static class a {

        private final e dialog;

        /**
         * The dialog exists from the start, so every later call configures the same object.
         */
        public a(Context context, int theme) {
            dialog = new e(context, theme);
        }

        public a b(String title) {
            dialog.setTitle(title);
            return this;
        }

        public a a(String message) {
            dialog.setMessage(message);
            return this;
        }

        public a b(View view) {
            dialog.setView(view);
            return this;
        }

        public a a(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public a c(String text, DialogInterface.OnClickListener listener) {
            // Setting the positive button again replaces the earlier text and listener.
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public a c(int text, DialogInterface.OnClickListener listener) {
            // The resource id is resolved through the dialog's own context, so the text follows
            // that context's theme and locale.
            return c(dialog.getContext().getString(text), listener);
        }

        public a a(String text, DialogInterface.OnClickListener listener) {
            // A second call replaces the earlier negative button.
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public e a() {
            // Repeated calls return the same dialog, never a new one.
            return dialog;
        }

        public e c() {
            // Shows the dialog and then returns it, so the caller can still reach its buttons.
            dialog.show();
            return dialog;
        }
    }
}
