package lib.sdk.internal.base.net;

import lib.sdk.internal.base.util.ConfigNode;

/**
 * A successful answer: the server's JSON object.
 */
public class HttpResponse {
    public final ConfigNode body;
    public final String raw;

    HttpResponse(ConfigNode body, String raw) {
        this.body = body;
        this.raw = raw;
    }
}
