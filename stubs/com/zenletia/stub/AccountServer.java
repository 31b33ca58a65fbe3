// Stand-in for the game's account server: a small working HTTP server on localhost that keeps accounts in memory.
package com.zenletia.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AccountServer {
    private final int requestedPort;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Map<String, String>> accounts = new LinkedHashMap<>();
    private final List<Map<String, String>> uploads = new ArrayList<>();
    private int guestCounter = 1001;
    private int pidCounter = 100001;
    private HttpServer server;
    private ExecutorService executor;

    public AccountServer(int port) {
        this.requestedPort = port;
    }

    public synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start AccountServer", e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "AccountServer");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    public synchronized int port() {
        return server != null ? server.getAddress().getPort() : requestedPort;
    }

    public String url() {
        return "http://localhost:" + port() + "/api";
    }

    public synchronized void removeAccount(String username) {
        Map<String, String> a = accounts.get(username);
        if (a != null) {
            a.put("removed", "1");
        }
    }

    public synchronized void setNoAds(String username, boolean noAds) {
        Map<String, String> a = accounts.get(username);
        if (a != null) {
            a.put("is_ad", noAds ? "1" : "0");
        }
    }

    public synchronized List<Map<String, String>> uploads() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> m : uploads) copy.add(new LinkedHashMap<>(m));
        return copy;
    }

    public synchronized Map<String, String> account(String username) {
        Map<String, String> a = accounts.get(username);
        return a == null ? null : new LinkedHashMap<>(a);
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject answer;
        try {
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                answer = error(400, "POST only");
            } else {
                Map<String, String> params;
                try (InputStream in = ex.getRequestBody()) {
                    params = parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
                answer = dispatch(params);
            }
        } catch (IllegalArgumentException e) {
            answer = error(400, "Bad request");
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> params = new LinkedHashMap<>();
        if (body.isEmpty()) {
            return params;
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return params;
    }

    private synchronized JsonObject dispatch(Map<String, String> p) {
        String func = p.getOrDefault("func", "");
        switch (func) {
            case "FastReg": return fastReg(p);
            case "Login": return login(p);
            case "FastLogin": return fastLogin(p);
            case "PlayerInfo": return playerInfo(p);
            case "AdLogUpload":
                uploads.add(new LinkedHashMap<>(p));
                return ok();
            default: return error(400, "Unknown func");
        }
    }

    private JsonObject fastReg(Map<String, String> p) {
        String plat = plat(p);
        int n = guestCounter++;
        Map<String, String> a = newAccount("guest" + n, plat);
        a.put("nickname", "Guest " + n);
        JsonObject o = ok();
        o.addProperty("username", a.get("username"));
        o.addProperty("password", a.get("password"));
        return o;
    }

    private JsonObject login(Map<String, String> p) {
        Map<String, String> a = accounts.get(p.getOrDefault("username", ""));
        if (a == null) {
            return error(404, "No such account");
        }
        if ("1".equals(a.get("removed"))) {
            return error(510, "Account removed");
        }
        if (!a.get("password").equals(p.getOrDefault("password", ""))) {
            return error(401, "Wrong password");
        }
        a.put("token", hex(16));
        return user(a);
    }

    private JsonObject fastLogin(Map<String, String> p) {
        String gToken = p.getOrDefault("g_token", "");
        String gId = p.getOrDefault("g_id", "");
        if (gToken.isEmpty() || gId.isEmpty()) {
            return error(401, "Missing platform token");
        }
        String plat = plat(p);
        Map<String, String> a = null;
        for (Map<String, String> c : accounts.values()) {
            if (plat.equals(c.get("plat")) && gId.equals(c.get("g_id"))) {
                a = c;
                break;
            }
        }
        if (a == null) {
            a = newAccount("p" + plat + "_" + gId, plat);
            a.put("nickname", "Player " + a.get("pid"));
            a.put("g_id", gId);
        }
        if ("1".equals(a.get("removed"))) {
            return error(510, "Account removed");
        }
        a.put("token", hex(16));
        return user(a);
    }

    private JsonObject playerInfo(Map<String, String> p) {
        String pid = p.getOrDefault("pid", "");
        String plat = plat(p);
        for (Map<String, String> a : accounts.values()) {
            if (pid.equals(a.get("pid")) && plat.equals(a.get("plat"))) {
                if ("1".equals(a.get("removed"))) {
                    return error(510, "Account removed");
                }
                return user(a);
            }
        }
        return error(404, "No such account");
    }

    private Map<String, String> newAccount(String username, String plat) {
        String pid = String.valueOf(pidCounter++);
        Map<String, String> a = new LinkedHashMap<>();
        a.put("username", username);
        a.put("password", hex(8));
        a.put("pid", pid);
        a.put("uid", "u" + pid);
        a.put("nickname", "");
        a.put("plat", plat);
        a.put("email", "");
        a.put("token", "");
        a.put("is_ad", "0");
        a.put("removed", "0");
        accounts.put(username, a);
        return a;
    }

    /** plat_type as a normalized integer string; default 1. Throws IllegalArgumentException if not a number. */
    private static String plat(Map<String, String> p) {
        String s = p.getOrDefault("plat_type", "");
        if (s.isEmpty()) {
            return "1";
        }
        return String.valueOf(Integer.parseInt(s.trim()));
    }

    private static JsonObject user(Map<String, String> a) {
        JsonObject o = ok();
        o.addProperty("username", a.get("username"));
        o.addProperty("pid", a.get("pid"));
        o.addProperty("uid", a.get("uid"));
        o.addProperty("nickname", a.get("nickname"));
        o.addProperty("plat", Integer.parseInt(a.get("plat")));
        o.addProperty("email", a.get("email"));
        o.addProperty("token", a.get("token"));
        o.addProperty("is_ad", "1".equals(a.get("is_ad")) ? 1 : 0);
        return o;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        return o;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = 18765;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else {
            String url = System.getProperty("zenletia.api.url");
            if (url != null && !url.isEmpty()) {
                int p = URI.create(url).getPort();
                if (p > 0) {
                    port = p;
                }
            }
        }
        AccountServer s = new AccountServer(port);
        s.start();
        System.out.println("AccountServer listening on " + s.url());
        Thread.currentThread().join();
    }
}
