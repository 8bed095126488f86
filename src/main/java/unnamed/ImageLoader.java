package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide entry point: with/forContext/forView give a loader bound to that lifecycle, whose load()
 * starts an ImageRequest. The statics load a vault item's thumbnail or a drawable resource into
 * a view, as ThumbnailLoader does.
 */
public class ImageLoader {
    public final RequestManager requests;
    public final Context context;

    public ImageLoader(RequestManager requests, Context context) {
        this.requests = requests;
        this.context = context;
    }

    public static ImageLoader with(Activity activity) {
        return new ImageLoader(Glide.with(activity), activity);
    }

    public static ImageLoader forContext(Context context) {
        return new ImageLoader(Glide.with(context), context);
    }

    public static ImageLoader forView(View view) {
        return new ImageLoader(Glide.with(view), view.getContext());
    }

    public ImageRequest<Drawable> load(Object model) {
        return (ImageRequest<Drawable>) new ImageRequest<>(Glide.get(context), requests, Drawable.class, context).load(model);
    }

    public static void load(GalleryItem item, int placeholder, ImageView view) {
        ThumbnailLoader.load(item, placeholder, view);
    }

    public static void loadItem(GalleryItem item, int placeholder, ImageView view) {
        ThumbnailLoader.load(item, placeholder, view);
    }

    public static void load(int resId, ImageView view) {
        ThumbnailLoader.load(resId, view);
    }

    public static void loadResource(int resId, ImageView view) {
        ThumbnailLoader.load(resId, view);
    }
}
