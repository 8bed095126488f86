/*
 * Wraps the appcompat AlertDialog.Builder in short chainable methods. Each one forwards to a
 * single standard setter and returns the same builder, so title, message and buttons can be
 * chained before c() shows the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The appcompat AlertDialog's builder under obfuscated member names.
 */
public class AlertDialog {

    /**
     * b(int) = setTitle, a(int) = setMessage, c(int, l) = setPositiveButton,
     * a(int, l) = setNegativeButton, c() = show.
     */
    public static class Builder extends androidx.appcompat.app.AlertDialog.Builder {

        public Builder(Context context, int theme) {
            super(context, theme);
        }

        public Builder b(int title) {
            setTitle(title);
            return this;
        }

        public Builder a(int message) {
            setMessage(message);
            return this;
        }

        public Builder c(int text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        /**
         * Shares the name a with the message setter; the extra listener argument selects this
         * overload, which sets the negative button.
         */
        public Builder a(int text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        /**
         * Builds and shows the dialog in one step through show(), and returns the dialog now on
         * screen.
         */
        public androidx.appcompat.app.AlertDialog c() {
            return show();
        }
    }
}
