/*
 * Stand-in for the app's back end (the server behind app.network.ApiService), replaced for local
 * runs and tests. It listens on 127.0.0.1 at server.port of stubs/keys/keys.properties and serves
 * the paths named there. State lives in memory: loaded from data.json at start and on reset();
 * logins, bills and uploads change only the in-memory copy. Every call but login needs the
 * "Authorization: Bearer <token>" header with a token issued by login or refreshToken.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One request: query parameters, and the JSON body or the multipart fields (files as {file, bytes}). */
    record Req(String method, Map<String, String> query, JsonObject body, String token) {}

    record Res(int code, JsonElement body) {}

    private final Path dataJson;
    private final Endpoints api = new Endpoints(this);
    private HttpServer http;
    /** Issued token -> reader user name. */
    final Map<String, String> tokens = new HashMap<>();
    /** Issued tokens that have expired: refused by every call but refreshToken, which trades one for a new token. */
    final java.util.Set<String> expired = new java.util.HashSet<>();
    /** The whole state: the data file's lists plus one list per kind of stored upload. */
    JsonObject db;

    private StubServer(Path dataJson) {
        this.dataJson = dataJson;
    }

    /** Loads the data, binds 127.0.0.1:server.port, serves every endpoint path and returns at once. */
    public static StubServer start(Path keysProperties, Path dataJson) throws IOException {
        Properties keys = new Properties();
        try (Reader in = Files.newBufferedReader(keysProperties, UTF_8)) {
            keys.load(in);
        }
        // Everything is read and checked before the port is taken.
        StubServer server = new StubServer(dataJson);
        server.reset();
        String base = URI.create(keys.getProperty("getBaseUrlInfiProduction")).getPath();
        String fam = URI.create(keys.getProperty("getBaseUrlInfiProductionFAM")).getPath();
        Map<String, String> paths = new LinkedHashMap<>();
        for (String name : server.api.routes.keySet()) {
            String path = keys.getProperty(name);
            if (path == null) {
                throw new IOException(keysProperties + " has no line for " + name);
            }
            // The app sends the mobile-number update through its second (FAM) base URL.
            paths.put(name, (name.equals("mobileNoUpdation") ? fam : base) + path.trim());
        }
        int port = Integer.parseInt(keys.getProperty("server.port", "").trim());
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        paths.forEach((name, full) -> server.http.createContext(full, exchange -> server.serve(name, full, exchange)));
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** Drops every token and stored upload and reloads data.json. */
    public synchronized void reset() throws IOException {
        try (Reader in = Files.newBufferedReader(dataJson, UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        }
        tokens.clear();
        expired.clear();
    }

    /** Every token issued so far expires, as a session does after its time. */
    public synchronized void expireTokens() {
        expired.addAll(tokens.keySet());
    }

    /**
     * Copies of the records of one kind: the data lists (readers, consumers, ...) or what was
     * stored: bills, billedData, reprints, additionalInfo, observationUploads, meterDetails,
     * images, mrImages, networkUpdates, mobileUpdates.
     */
    public synchronized List<JsonObject> stored(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items(kind)) {
            out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    /** The live list of one kind, created empty on first use. */
    JsonArray items(String kind) {
        if (!db.has(kind)) {
            db.add(kind, new JsonArray());
        }
        return db.getAsJsonArray(kind);
    }

    private void serve(String name, String path, HttpExchange exchange) throws IOException {
        Res res;
        try {
            if (!exchange.getRequestURI().getPath().equals(path)) {
                res = new Res(404, Json.msg("FAILED", "No such path"));
            } else {
                Req req = read(exchange);
                synchronized (this) {
                    res = api.call(name, req);
                }
            }
        } catch (RuntimeException e) {
            res = new Res(400, Json.msg("FAILED", "Bad request: " + e.getMessage()));
        }
        byte[] out = GSON.toJson(res.body()).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(res.code(), out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static Req read(HttpExchange exchange) throws IOException {
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject body = new JsonObject();
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            body = multipart(raw, type);
        } else if (raw.length > 0) {
            JsonElement json = JsonParser.parseString(new String(raw, UTF_8));
            if (json.isJsonObject()) {
                body = json.getAsJsonObject();
            }
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        return new Req(exchange.getRequestMethod(), query(exchange.getRequestURI().getRawQuery()), body, token);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
                }
            }
        }
        return out;
    }

    /** multipart/form-data: text parts become strings, file parts {"file": name, "bytes": size}. */
    private static JsonObject multipart(byte[] raw, String type) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!boundary.find()) {
            throw new IllegalArgumentException("multipart body without boundary");
        }
        JsonObject out = new JsonObject();
        // ISO-8859-1 maps each byte to one char, so byte counts survive the split.
        for (String chunk : new String(raw, ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)))) {
            int split = chunk.indexOf("\r\n\r\n");
            String name = split < 0 ? null : attribute(chunk.substring(0, split), "name");
            if (name == null) {
                continue; // preamble and the closing "--"
            }
            String data = chunk.substring(split + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            String file = attribute(chunk.substring(0, split), "filename");
            if (file == null) {
                out.addProperty(name, new String(data.getBytes(ISO_8859_1), UTF_8));
            } else {
                JsonObject part = new JsonObject();
                part.addProperty("file", file);
                part.addProperty("bytes", data.length());
                out.add(name, part);
            }
        }
        return out;
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /** Arguments: optional keys.properties and data.json paths, relative to the working directory. */
    public static void main(String[] args) throws IOException {
        Path keys = Paths.get(args.length > 0 ? args[0] : "stubs/keys/keys.properties");
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        start(keys, data);
        System.out.println("stub server on 127.0.0.1, paths from " + keys);
    }
}
