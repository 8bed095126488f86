// Stand-in for net.rdrei.android.dirchooser.DirectoryChooserConfig (dirchooser 3.2, which needs the
// old support library): the options of DirectoryChooserActivity.
package net.rdrei.android.dirchooser;

import java.io.Serializable;

/**
 * Serializable in this stub, whereas the library's config is Parcelable, so it travels to
 * DirectoryChooserActivity as a Serializable extra.
 */
public class DirectoryChooserConfig implements Serializable {

    public final String newDirectoryName;
    public final boolean allowReadOnlyDirectory;
    public final boolean allowNewDirectoryNameModification;

    DirectoryChooserConfig(Builder builder) {
        newDirectoryName = builder.newDirectoryName;
        allowReadOnlyDirectory = builder.allowReadOnlyDirectory;
        allowNewDirectoryNameModification = builder.allowNewDirectoryNameModification;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Defaults to an empty name here, whereas the library's builder needs newDirectoryName set
         * before build().
         */
        String newDirectoryName = "";
        boolean allowReadOnlyDirectory;
        boolean allowNewDirectoryNameModification;

        public Builder newDirectoryName(String name) {
            newDirectoryName = name;
            return this;
        }

        public Builder allowReadOnlyDirectory(boolean allow) {
            allowReadOnlyDirectory = allow;
            return this;
        }

        public Builder allowNewDirectoryNameModification(boolean allow) {
            allowNewDirectoryNameModification = allow;
            return this;
        }

        public DirectoryChooserConfig build() {
            return new DirectoryChooserConfig(this);
        }
    }
}
