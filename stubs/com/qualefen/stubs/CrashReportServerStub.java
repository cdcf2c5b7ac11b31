/*
 * Stand-in for the crash-report server that OrionHawk talks to: the report uploads of
 * CrashlyticsController (JAVA_REPORTS_URL ".../ob/file/crash/upload", ANR_REPORTS_URL
 * ".../ob/file/anr/upload", multipart with one "file" part per report file) and the app-version
 * registration of UpdateAppSpiCall ("/api/v1/apps/version", a JSON body signed with HMAC-MD5).
 * Point the SDK at it with "crash_server=http://127.0.0.1:<port>" in
 * <external storage>/robot/config/remote.properties.
 *
 * By hand: java -cp <test classes>:<gson jar> com.qualefen.stubs.CrashReportServerStub <port>
 * [store dir, default a new temp dir] [HMAC key, default the client's "YOUR_HMAC_KEY"]
 */
package com.qualefen.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CrashReportServerStub {

    private static final Pattern UPLOAD_PATH = Pattern.compile("/ob/file/([^/]+)/upload");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final File storeDir;
    private final String hmacKey;
    private final List<Map<String, String>> registrations = new ArrayList<>();
    private final Gson gson = new Gson();

    /**
     * Listens on 127.0.0.1:port (0 picks a free port) and stores uploads under storeDir/<kind>/,
     * where kind is "crash" or "anr" from the upload path.
     */
    public CrashReportServerStub(int port, File storeDir, String hmacKey) throws IOException {
        this.storeDir = storeDir;
        this.hmacKey = hmacKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ob/file/", this::handleUpload);
        server.createContext("/api/v1/apps/version", this::handleVersion);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public CrashReportServerStub start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The files stored so far for one kind ("crash" or "anr"), by name.
     */
    public synchronized List<File> getStoredFiles(String kind) {
        List<File> files = new ArrayList<>();
        File[] list = new File(storeDir, kind).listFiles();
        if (list != null) {
            for (File f : list) {
                files.add(f);
            }
        }
        files.sort(null);
        return files;
    }

    public synchronized List<Map<String, String>> getRegistrations() {
        return new ArrayList<>(registrations);
    }

    private void handleUpload(HttpExchange exchange) throws IOException {
        Matcher path = UPLOAD_PATH.matcher(exchange.getRequestURI().getPath());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (!"POST".equals(exchange.getRequestMethod()) || !path.matches()) {
            answer(exchange, 404, error("no such upload"));
            return;
        }
        if (type == null || !type.contains("boundary=")) {
            answer(exchange, 400, error("multipart body expected"));
            return;
        }
        String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length());
        byte[] body = readAll(exchange.getRequestBody());
        List<Map<String, Object>> stored = new ArrayList<>();
        synchronized (this) {
            File dir = new File(storeDir, path.group(1));
            dir.mkdirs();
            for (byte[] part : splitParts(body, boundary)) {
                int headerEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
                if (headerEnd < 0) {
                    continue;
                }
                Matcher name = FILE_NAME.matcher(
                        new String(part, 0, headerEnd, StandardCharsets.ISO_8859_1));
                if (!name.find() || name.group(1).isEmpty()) {
                    continue;
                }
                File file = new File(dir, new File(name.group(1)).getName());
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(part, headerEnd + 4, part.length - headerEnd - 4);
                }
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("name", file.getName());
                entry.put("size", file.length());
                stored.add(entry);
            }
        }
        if (stored.isEmpty()) {
            answer(exchange, 400, error("no file part"));
            return;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("stored", stored);
        answer(exchange, 200, gson.toJson(result));
    }

    /**
     * Keeps the registration when its secret is the HMAC-MD5 of corp_id + app_package +
     * app_version (a missing field counts as "null", as the client signs it).
     */
    private void handleVersion(HttpExchange exchange) throws IOException {
        JsonObject json;
        try {
            json = JsonParser.parseString(
                    new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (RuntimeException e) {
            answer(exchange, 400, error("JSON object expected"));
            return;
        }
        Map<String, String> registration = new LinkedHashMap<>();
        StringBuilder signed = new StringBuilder();
        for (String key : new String[] {"corp_id", "app_package", "app_version"}) {
            String value = json.has(key) ? json.get(key).getAsString() : null;
            registration.put(key, value);
            signed.append(value);
        }
        String secret = json.has("secret") ? json.get("secret").getAsString() : "";
        if (!secret.equalsIgnoreCase(hmacMd5(signed.toString()))) {
            answer(exchange, 403, error("bad secret"));
            return;
        }
        synchronized (this) {
            registrations.add(registration);
        }
        answer(exchange, 200, gson.toJson(registration));
    }

    private String hmacMd5(String text) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(hmacKey.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The parts between "--boundary" lines, each still holding its headers.
     */
    private static List<byte[]> splitParts(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<byte[]> parts = new ArrayList<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int from = start + delimiter.length;
            if (from + 1 < body.length && body[from] == '-' && body[from + 1] == '-') {
                break;
            }
            from += 2;
            int next = indexOf(body, delimiter, from);
            if (next < 0) {
                break;
            }
            // The CRLF before the next delimiter belongs to the delimiter.
            byte[] part = new byte[Math.max(0, next - 2 - from)];
            System.arraycopy(body, from, part, 0, part.length);
            parts.add(part);
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private String error(String message) {
        Map<String, String> result = new LinkedHashMap<>();
        result.put("error", message);
        return gson.toJson(result);
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        File dir = args.length > 1 ? new File(args[1])
                : Files.createTempDirectory("crash-reports").toFile();
        String key = args.length > 2 ? args[2] : "YOUR_HMAC_KEY";
        CrashReportServerStub stub = new CrashReportServerStub(port, dir, key).start();
        System.out.println("Crash-report server stand-in on http://127.0.0.1:" + stub.getPort()
                + ", storing reports in " + dir);
    }
}
