/*
 * Wraps the easypermissions PermissionRequest.Builder in a builder with dialog-style method names.
 * Each setter forwards its resource id to the wrapped builder and returns the same builder, and
 * build() hands back the library's request. PermissionRequestBuilder adds rationale and
 * positive-text names that route through the same setters.
 */
package unnamed;

import android.app.Activity;

/**
 * Builders of easypermissions' PermissionRequest. Its rationale dialog has no title, so a title
 * given here is not shown.
 */
public class PermissionRequest {

    public static class Builder {

        /**
         * Created once in the constructor and written by every setter except setTitle.
         */
        private final pub.devrel.easypermissions.PermissionRequest.Builder builder;

        public Builder(Activity activity, int requestCode, String... perms) {
            builder = new pub.devrel.easypermissions.PermissionRequest.Builder(activity, requestCode, perms);
        }

        /**
         * Keeps a call chain going while leaving the wrapped builder untouched.
         */
        public Builder setTitle(int title) {
            return this;
        }

        public Builder setMessage(int rationale) {
            builder.setRationale(rationale);
            return this;
        }

        public Builder setPositiveButton(int text) {
            builder.setPositiveButtonText(text);
            return this;
        }

        public Builder setTheme(int theme) {
            builder.setTheme(theme);
            return this;
        }

        public pub.devrel.easypermissions.PermissionRequest build() {
            return builder.build();
        }

        public Builder setNegativeButton(int text) {
            builder.setNegativeButtonText(text);
            return this;
        }
    }

    public static class PermissionRequestBuilder extends Builder {

        public PermissionRequestBuilder(Activity activity, int requestCode, String... perms) {
            super(activity, requestCode, perms);
        }

        /**
         * Returns the subclass type so a chain can go on. The inherited setters return the base
         * Builder, so after one of them the chain can no longer call setRationale or
         * setPositiveButtonText.
         */
        public PermissionRequestBuilder setRationale(int rationale) {
            setMessage(rationale);
            return this;
        }

        public PermissionRequestBuilder setPositiveButtonText(int text) {
            setPositiveButton(text);
            return this;
        }
    }
}
