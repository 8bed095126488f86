package unnamed;

import io.fabric.sdk.android.services.network.HttpMethod;
import io.fabric.sdk.android.services.network.HttpRequest;

import java.util.Map;

/**
 * Build requests
 */
public interface RequestFactory {
    /**
     * Build a new {@link HttpRequest}
     *
     * @param method Request {@link HttpMethod}
     * @param url    Request url
     * @return A new {@link HttpRequest}
     */
    HttpRequest newRequest(HttpMethod method, String url);

    /**
     * Build a new {@link HttpRequest} with parameters
     *
     * @param method      Request {@link HttpMethod}
     * @param url         Request url
     * @param queryParams Request parameters
     * @return A new {@link HttpRequest}
     */
    HttpRequest newRequestWithParams(HttpMethod method, String url, Map<String, String> queryParams);

    /**
     * Sets the {@link ProgressListener}
     *
     * @param uploadProgressListener A custom {@link ProgressListener}
     */
    void setListener(ProgressListener uploadProgressListener);
}
