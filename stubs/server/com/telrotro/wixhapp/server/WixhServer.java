// Stand-in for the app's backend server: a JDK HttpServer on 127.0.0.1 answering the app's Retrofit calls from Store.
package com.telrotro.wixhapp.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The backend replacement. Tests call {@link #ensureStarted()} and {@link #reset()}; {@link #main} runs it
 * alone on 8090, the port of the app's base_url. It reads the token header, the query string, url-encoded
 * form bodies and multipart bodies, serves uploads under /files/ and draws a PNG for any /images/ name.
 */
public class WixhServer {

    private static WixhServer running;
    private final HttpServer http;
    private final Store store;

    private WixhServer(int port) throws IOException {
        store = new Store("http://127.0.0.1:" + port + "/");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "wixh-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the replacement on that port, or returns the one already running. */
    public static synchronized WixhServer start(int port) throws IOException {
        if (running == null) {
            running = new WixhServer(port);
        }
        return running;
    }

    /** The running replacement, started on 8090 if none runs. */
    public static WixhServer ensureStarted() {
        try {
            return start(8090);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        synchronized (WixhServer.class) {
            http.stop(0);
            running = null;
        }
    }

    /** Back to the seed: every change, token, SMS code and upload is dropped. */
    public WixhServer reset() {
        store.reset();
        return this;
    }

    public Store store() {
        return store;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String type = "application/json;charset=utf-8";
        int status = 200;
        byte[] out;
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("images/")) {
                out = png(path);
                type = "image/png";
            } else if (path.startsWith("files/")) {
                out = store.file(path.substring(6));
                type = URLConnection.guessContentTypeFromName(path);
                type = type == null ? "application/octet-stream" : type;
            } else {
                JsonObject q = new JsonObject();
                Map<String, byte[]> parts = new HashMap<>();
                String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                params(ex.getRequestURI().getRawQuery(), q);
                if (contentType.startsWith("application/x-www-form-urlencoded")) {
                    params(new String(body, StandardCharsets.UTF_8), q);
                } else if (contentType.startsWith("multipart/form-data")) {
                    multipart(contentType, body, q, parts);
                }
                String json = store.answer(ex.getRequestMethod() + " " + path, q, ex.getRequestHeaders().getFirst("token"), parts);
                out = json == null ? null : json.getBytes(StandardCharsets.UTF_8);
            }
            if (out == null) {
                status = 404;
                out = "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            out = Store.put(new JsonObject(), "code", 500, "msg", e.toString()).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** Adds the pairs of a query string or url-encoded form, decoded as UTF-8. */
    private static void params(String raw, JsonObject q) throws UnsupportedEncodingException {
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            q.addProperty(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /**
     * Splits a multipart/form-data body at its boundary: text parts go to q, file parts to parts under
     * their name, with the file name in q.
     */
    private static void multipart(String contentType, byte[] body, JsonObject q, Map<String, byte[]> parts) {
        byte[] boundary = ("--" + contentType.replaceAll(".*boundary=\"?([^\";]+).*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, boundary, 0);
        while (at >= 0 && at + boundary.length + 1 < body.length && body[at + boundary.length] != '-') {
            int head = at + boundary.length + 2;
            int content = indexOf(body, blank, head) + blank.length;
            int next = indexOf(body, boundary, content);
            String headers = new String(body, head, content - head, StandardCharsets.UTF_8);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            byte[] data = Arrays.copyOfRange(body, content, next - 2);
            if (fileName == null) {
                q.addProperty(name, new String(data, StandardCharsets.UTF_8));
            } else {
                q.addProperty(name, fileName);
                parts.put(name, data);
            }
            at = next;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        for (int i = from; i <= data.length - what.length; i++) {
            int k = 0;
            while (k < what.length && data[i + k] == what[k]) {
                k++;
            }
            if (k == what.length) {
                return i;
            }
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

    /** A 64x64 PNG in one light colour taken from the name. */
    static byte[] png(String name) throws IOException {
        int size = 64, rgb = name.hashCode() | 0x808080;
        byte[] row = new byte[1 + size * 3];
        for (int x = 0; x < size; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                z.write(row);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** Runs the replacement alone on 8090 (from the project root, where stubs/server/seed.json is found). */
    public static void main(String[] args) throws IOException {
        start(8090);
        System.out.println("wixhapp backend replacement on http://127.0.0.1:8090/");
    }
}
