// Stand-in for com.twitter.sdk.android.core.models.ModelUtils (Twitter Kit, not served): null lists read as empty.
package com.twitter.sdk.android.core.models;

import java.util.Collections;
import java.util.List;

public class ModelUtils {
    public static <T> List<T> getSafeList(List<T> list) {
        return list == null ? Collections.<T>emptyList() : Collections.unmodifiableList(list);
    }
}
