// Stand-in for Play-services measurement's stored properties (internal): the stored app instance id.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class StorageManager {
    public final AtomicReference<String> appInstanceId = new AtomicReference<>();
}
