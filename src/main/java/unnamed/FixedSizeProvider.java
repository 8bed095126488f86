package unnamed;

import com.bumptech.glide.util.FixedPreloadSizeProvider;

/**
 * Preloads every item at one fixed size.
 */
public class FixedSizeProvider<T> extends FixedPreloadSizeProvider<T> {

    public FixedSizeProvider(int width, int height) {
        super(width, height);
    }
}
