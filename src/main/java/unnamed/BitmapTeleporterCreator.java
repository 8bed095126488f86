/*
 * Rebuilds a BitmapTeleporter from a safe-parcel encoded Parcel. It reads the object header, then
 * loops over tagged fields up to the end position that header gave, collecting an int, a
 * ParcelFileDescriptor and a second int in any order.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BitmapTeleporterCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        int size = SafeParcelReader.validateObjectHeader(source);
        int version = 0;
        ParcelFileDescriptor descriptor = null;
        int type = 0;
        while (source.dataPosition() < size) {
            int id = SafeParcelReader.readHeader(source);
            switch (SafeParcelReader.getFieldId(id)) {
                case 1:
                    version = SafeParcelReader.readInt(source, id);
                    break;
                case 2:
                    descriptor = SafeParcelReader.createParcelable(source, id, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    type = SafeParcelReader.readInt(source, id);
                    break;
                default:
                    // Unknown field ids are skipped rather than rejected, so a parcel with extra
                    // fields still reads. Fields that never appear keep their defaults of 0 or
                    // null.
                    SafeParcelReader.skipUnknownField(source, id);
            }
        }
        SafeParcelReader.ensureAtEnd(source, size);
        return new BitmapTeleporter(version, descriptor, type);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BitmapTeleporter[size];
    }
}
