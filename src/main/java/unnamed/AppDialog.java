/*
 * Builds an appcompat AlertDialog by creating the dialog at once and applying each setter to it
 * immediately, rather than collecting options until the end. create hands back that same instance,
 * and show displays it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The appcompat AlertDialog; its builder sets the dialog up directly.
 */
public class AppDialog extends AlertDialog {

    public AppDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        /**
         * The single dialog every setter changes; create and show both return it, so one builder
         * yields one dialog however often they are called.
         */
        private final AppDialog dialog;

        public Builder(Context context, int theme) {
            dialog = new AppDialog(context, theme);
        }

        public Builder setTitle(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setTitle(int title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setMessage(int message) {
            // Resolves the resource id to text through the dialog's own context before setting it.
            dialog.setMessage(dialog.getContext().getString(message));
            return this;
        }

        public Builder setView(View view) {
            dialog.setView(view);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // Buttons go into the dialog's fixed BUTTON_POSITIVE and BUTTON_NEGATIVE slots, so
            // each slot holds one button and a later call replaces the earlier text and listener.
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            // The resource-id overloads resolve the label through the dialog's context, then
            // delegate to the text version.
            return setPositiveButton(dialog.getContext().getString(text), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(dialog.getContext().getString(text), listener);
        }

        public AppDialog create() {
            return dialog;
        }

        public AppDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
