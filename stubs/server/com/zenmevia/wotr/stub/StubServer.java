// Stand-in for the app's backend, which can't be had: a small HTTP and HTTPS server on
// 127.0.0.1:80 and :443 (JDK HttpServer) that answers every *.example host the app calls (the
// hosts file stubs/hosts points them here) and does the backend's work on its own store (Backend),
// seeded from stubs/server/seed.json. Starts in-process for the tests and the start command, or on
// its own from main.
package com.zenmevia.wotr.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    private static final String API = "/api/";
    private static Backend backend;

    private StubServer() {
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Backend stand-in listening on 127.0.0.1:80 (http) and :443 (https)");
    }

    /** Starts the server once per process and returns its backend. */
    public static synchronized Backend start() {
        if (backend == null) {
            try {
                Backend started = new Backend();
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
                for (HttpServer server : Arrays.asList(http, https)) {
                    server.createContext("/", exchange -> handle(started, exchange));
                    server.setExecutor(Executors.newCachedThreadPool());
                    server.start();
                }
                backend = started;
            } catch (Exception e) {
                throw new IllegalStateException("The backend stand-in could not start", e);
            }
        }
        return backend;
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-server.jks"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(Backend backend, HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            int api = path.indexOf(API);
            List<String> segments = Arrays.asList(path.substring(api < 0 ? 1 : api + API.length()).split("/"));
            byte[] body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            boolean multipart = type.startsWith("multipart/");
            Request request = new Request(segments,
                    multipart ? new HashMap<>() : formFields(new String(body, StandardCharsets.UTF_8)),
                    multipart ? Multipart.files(body, type) : new HashMap<>());
            Object answer = backend.answer(request);
            if (answer == null) {
                send(exchange, 404, "{\"error\":\"unknown endpoint\"}".getBytes(StandardCharsets.UTF_8), "application/json");
            } else if (answer instanceof byte[]) {
                send(exchange, 200, (byte[]) answer, "application/octet-stream");
            } else if (answer instanceof String) {
                send(exchange, 200, ((String) answer).getBytes(StandardCharsets.UTF_8), "text/plain");
            } else {
                send(exchange, 200, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static Map<String, String> formFields(String body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One call: the path after /api/, split at '/', its form fields and its uploaded files. */
    static final class Request {
        final List<String> path;
        final Map<String, String> fields;
        final Map<String, byte[]> files;

        Request(List<String> path, Map<String, String> fields, Map<String, byte[]> files) {
            this.path = path;
            this.fields = fields;
            this.files = files;
        }

        String endpoint() {
            return path.get(0);
        }

        String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }
    }
}
