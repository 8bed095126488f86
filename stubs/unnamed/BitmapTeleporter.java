// Stand-in for Play services' BitmapTeleporter as BitmapTeleporterCreator builds it (the real
// (int, ParcelFileDescriptor, int) constructor is package-private): the parcelled fields.
package unnamed;

import android.os.ParcelFileDescriptor;

public class BitmapTeleporter {
    public final int version;
    public final ParcelFileDescriptor descriptor;
    public final int type;

    public BitmapTeleporter(int version, ParcelFileDescriptor descriptor, int type) {
        this.version = version;
        this.descriptor = descriptor;
        this.type = type;
    }
}
