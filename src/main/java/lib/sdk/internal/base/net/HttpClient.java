/*
 * Process-wide holder of the thread pool that HttpRequest.send runs on; requests are made through
 * newRequest.
 */
package lib.sdk.internal.base.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Makes requests to the account server; they run on a background thread.
 */
public class HttpClient {
    private static HttpClient instance;

    /**
     * Cached pool: threads are created as needed and reused when idle; they are daemons, so they
     * never keep the VM alive.
     */
    final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "HttpClient");
        thread.setDaemon(true);
        return thread;
    });

    private HttpClient() {
    }

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public HttpRequest newRequest() {
        return new HttpRequest(this);
    }
}
