// Stand-in for Play services' Preconditions.checkNotNull, under the name the measurement code uses: hands on to it.
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class NullChecks {
    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
