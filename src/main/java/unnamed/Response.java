package unnamed;

import org.json.JSONObject;

/** A backend answer as ResponseCallback and TypedCallback receive it: its HTTP code and parsed body. */
public final class Response {
    public final int code;
    public final JSONObject body;

    public Response(int code, JSONObject body) {
        this.code = code;
        this.body = body;
    }
}
