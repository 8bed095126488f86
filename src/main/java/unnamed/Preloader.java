package unnamed;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestManager;

/**
 * Glide's ListPreloader, with its model provider under the name the picker uses.
 */
public class Preloader<T> extends ListPreloader<T> {

    public interface ModelProvider<U> extends ListPreloader.PreloadModelProvider<U> {
    }

    public Preloader(RequestManager requestManager, PreloadModelProvider<T> modelProvider, PreloadSizeProvider<T> sizeProvider, int maxPreload) {
        super(requestManager, modelProvider, sizeProvider, maxPreload);
    }
}
