package unnamed;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

/**
 * Options that configure decoding of static and animated gifs.
 */
public final class GifOptions {
  /**
   * The decode format used for gif frames.
   */
  public static final Option<DecodeFormat> DECODE_FORMAT =
      Option.memory(
          "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
  /**
   * Turns gif animation off when true; the default false leaves animation on.
   */
  public static final Option<Boolean> DISABLE_ANIMATION =
      Option.memory(
          "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
