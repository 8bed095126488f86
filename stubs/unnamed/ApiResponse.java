// Stand-in for retrofit2.Response as Twitter Kit returns it (not served): status, message and parsed body.
package unnamed;

public class ApiResponse {
    public final int code;
    public final String message;
    public final Object body;

    public ApiResponse(int code, String message, Object body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public String message() {
        return message;
    }

    public Object body() {
        return body;
    }
}
