package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BitmapTeleporterCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        int size = SafeParcelReader.b(source);
        int version = 0;
        ParcelFileDescriptor descriptor = null;
        int type = 0;
        // Reads fields by number until dataPosition reaches size. Field 1 is the version, 2 the
        // descriptor and 3 the type. A field absent from the parcel keeps its default of 0 or
        // null.
        while (source.dataPosition() < size) {
            int id = SafeParcelReader.a(source);
            switch (SafeParcelReader.a(id)) {
                case 1:
                    version = SafeParcelReader.y(source, id);
                    break;
                case 2:
                    descriptor = SafeParcelReader.a(source, id, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    type = SafeParcelReader.y(source, id);
                    break;
                default:
                    SafeParcelReader.E(source, id);
            }
        }
        SafeParcelReader.q(source, size);
        return new BitmapTeleporter(version, descriptor, type);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed array filled with nulls.
        return new BitmapTeleporter[size];
    }
}
