/*
 * A Glide ImageHeaderParser that reads only EXIF orientation. Both getType overloads report
 * UNKNOWN for every input. Orientation is read with android.media.ExifInterface, and the
 * ByteBuffer variant wraps the buffer as a stream and uses the same path.
 */
package unnamed;

import android.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifOrientationParser implements ImageHeaderParser {

  @Override
  public ImageHeaderParser.ImageType getType(InputStream is) throws IOException {
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  @Override
  public ImageType getType(ByteBuffer byteBuffer) throws IOException {
    return ImageType.UNKNOWN;
  }

  @Override
  public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
    ExifInterface exif = new ExifInterface(is);
    // A missing tag defaults to ORIENTATION_NORMAL.
    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

    // A tag value of 0 (ORIENTATION_UNDEFINED) is mapped to -1, the value Glide's
    // ImageHeaderParser uses for an unknown orientation.
    return orientation != 0 ? orientation : -1;
  }

  @Override
  public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) throws IOException {
    return getOrientation(ByteBufferUtil.toStream(byteBuffer), byteArrayPool);
  }
}
