// Stand-in for Fabric's io.fabric.sdk.android.services.network.HttpRequest (not served): only the type
// unnamed.RequestFactory names.
package io.fabric.sdk.android.services.network;

public class HttpRequest {
}
