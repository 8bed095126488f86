package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Blocks URLs whose host, or a parent domain of it, is in the blocked host set.
 */
public class UrlFilter {
    public final Set<String> blockedHosts = Collections.synchronizedSet(new HashSet<>());

    public boolean isBlocked(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        while (host != null && !host.isEmpty()) {
            if (blockedHosts.contains(host)) {
                return true;
            }
            int dot = host.indexOf('.');
            host = dot < 0 ? null : host.substring(dot + 1);
        }
        return false;
    }
}
