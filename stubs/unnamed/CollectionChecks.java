// Stand-in for Twitter Kit's ModelUtils list check (not served): null lists read as empty.
package unnamed;

import java.util.Collections;
import java.util.List;

public class CollectionChecks {
    public static <T> List<T> checkList(List<T> list) {
        return list == null ? Collections.<T>emptyList() : Collections.unmodifiableList(list);
    }
}
