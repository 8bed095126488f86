/*
 * Glide RequestOptions subclass. placeholderOf casts the result of placeholder back to
 * ImageOptions, and build returns the same object rather than a copy, so every caller of build
 * shares one options instance.
 */
package unnamed;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options: defaults(), or placeholderOf(res).build().
 */
public class ImageOptions extends RequestOptions {

    public static ImageOptions defaults() {
        return new ImageOptions();
    }

    public static ImageOptions placeholderOf(int resId) {
        return (ImageOptions) new ImageOptions().placeholder(resId);
    }

    public ImageOptions build() {
        return this;
    }
}
