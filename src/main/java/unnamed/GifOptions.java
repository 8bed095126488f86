package unnamed;

import com.bumptech.glide.load.DecodeFormat;

/**
 * Options that configure decoding of static and animated gifs.
 */
public final class GifOptions {
  /**
   * The decode format used for gif frames.
   */
  public static final DecodeOption<DecodeFormat> DECODE_FORMAT =
      DecodeOption.create(
          "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
  /**
   * Turns gif animation off when true; the default false leaves animation on.
   */
  public static final DecodeOption<Boolean> DISABLE_ANIMATION =
      DecodeOption.create(
          "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
