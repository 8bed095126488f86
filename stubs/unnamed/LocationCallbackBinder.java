// Stand-in for Play-services location's ILocationCallback binder interface (internal, not a public API).
package unnamed;

import android.os.IInterface;

public interface LocationCallbackBinder extends IInterface {
}
