package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * A Glide request started by ImageLoader.load; every option call returns this same request.
 */
public class ImageRequest<T> extends RequestBuilder<T> {

    public ImageRequest(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequest<T> override(int width, int height) {
        return (ImageRequest<T>) super.override(width, height);
    }
}
