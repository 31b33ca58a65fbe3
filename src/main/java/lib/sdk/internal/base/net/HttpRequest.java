/*
 * Builds and sends one HTTP request to a server that answers with JSON. Callers set the url,
 * params, method and callback, then call send. send runs run on the client's pool and posts the
 * resulting HttpResponse or HttpError to the main thread.
 */
package lib.sdk.internal.base.net;

import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import lib.sdk.internal.base.util.ConfigNode;
import lib.sdk.internal.base.util.SdkUtils;

/**
 * One form-encoded request. The server answers a JSON object whose "code" is 0 on success; any
 * other code, an HTTP status other than 200, or a transport failure goes to onFailure.
 */
public class HttpRequest {
    private final HttpClient client;
    /**
     * Linked, so params are encoded in the order they were added; adding a name again replaces its
     * value in place.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private String url;
    private boolean post;
    private HttpCallback callback;

    HttpRequest(HttpClient client) {
        this.client = client;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void post() {
        this.post = true;
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    public void addIntParam(String name, long value) {
        params.put(name, String.valueOf(value));
    }

    public void setCallback(HttpCallback callback) {
        this.callback = callback;
    }

    public void send() {
        // Each call runs the request anew on a pool thread; with no callback the result is
        // dropped.
        client.executor.execute(() -> {
            Object result = run();
            if (callback != null) {
                SdkUtils.getMainHandler().post(() -> {
                    if (result instanceof HttpResponse) {
                        callback.onSuccess(this, (HttpResponse) result);
                    } else {
                        callback.onFailure(this, (HttpError) result);
                    }
                });
            }
        });
    }

    private Object run() {
        // Kept outside the try so failures after the body was read still carry it in the
        // HttpError.
        String raw = null;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Example: params func=login and name="a b" encode to func=login&name=a+b; a null
                // value is sent as an empty string.
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
            }
            // A GET appends the form as a query string, e.g. url U becomes U?func=login&name=a+b;
            // a POST or an empty form leaves the url as set.
            HttpURLConnection connection = (HttpURLConnection) new URL(post || form.length() == 0 ? url : url + "?" + form).openConnection();
            // Each of connect and read gives up after 15 seconds, ending as an IOException.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and up are read from the error stream, which may be null; read turns
            // that into an empty string.
            raw = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            if (status != HttpURLConnection.HTTP_OK) {
                return new HttpError("HTTP " + status, null, status, raw);
            }
            ConfigNode body = ConfigNode.parse(new StringReader(raw));
            // A missing or non-numeric code counts as 0, so such a body is taken as success.
            int code = body.get("code").optInt(0);
            if (code != 0) {
                return new HttpError(body.get("msg").asString(), null, code, raw);
            }
            return new HttpResponse(body);
        } catch (IOException | JsonParseException | IllegalStateException e) {
            return new HttpError(e.getMessage(), e, null, raw);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = stream.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toString("UTF-8");
        }
    }
}
