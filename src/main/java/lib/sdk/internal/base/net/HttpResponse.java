/*
 * Success result built by HttpRequest once the server's code was 0 or missing.
 */
package lib.sdk.internal.base.net;

import lib.sdk.internal.base.util.ConfigNode;

/**
 * A successful answer: the server's JSON object.
 */
public class HttpResponse {
    public final ConfigNode body;

    HttpResponse(ConfigNode body) {
        this.body = body;
    }
}
