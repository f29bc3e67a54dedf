/*
 * Small working replacement of the app's backend, which can't be had here. It answers the methods
 * that ApiCall posts (form field "Method") from the data files in stubs/backend/data, each answer
 * under a root key equal to the method name, and serves the placeholder pictures of
 * stubs/backend/images under /images/; "{base}" in the data becomes this server's address.
 * It listens on 127.0.0.1, on the port of the app's base_url (8089) unless one is given:
 *   mvn -q test-compile exec:java -Dexec.mainClass=backend.Backend -Dexec.classpathScope=test
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Backend {

    public static final int PORT = 8089;

    private final File mDir;
    public final JsonObject config;
    public final JsonArray banners, gallery, video;
    /** The method of every call answered, in order. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    /** DeviceID to its UniqueCode. */
    private final Map<String, String> mDevices = new HashMap<String, String>();

    public Backend(File dir) throws IOException {
        mDir = dir;
        config = read("config.json").getAsJsonObject();
        banners = read("banners.json").getAsJsonArray();
        gallery = read("gallery.json").getAsJsonArray();
        video = read("video.json").getAsJsonArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        new Backend(new File("stubs/backend")).start(port);
        System.out.println("Backend replacement listening on http://127.0.0.1:" + port + "/");
    }

    public HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> params = new HashMap<String, String>();
            String body = new String(readAll(exchange), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String method = params.containsKey("Method") ? params.get("Method") : "";
            calls.add(method);
            JsonObject root = new JsonObject();
            root.add(method, answer(method, params));
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            send(exchange, 200, "application/json", root.toString().replace("{base}", base).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/images/", exchange -> {
            File file = new File(mDir, "images/" + new File(exchange.getRequestURI().getPath()).getName());
            readAll(exchange);
            if (file.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    synchronized JsonObject answer(String method, Map<String, String> params) {
        JsonObject answer = new JsonObject();
        switch (method) {
            case "GetBanner":
                if (!params.containsKey("CategoryID")) {
                    return error(1, "CategoryID is required.");
                }
                int page = params.containsKey("CurrentPage") ? Integer.parseInt(params.get("CurrentPage")) : 1;
                int size = config.get("PageSize").getAsInt();
                JsonArray found = new JsonArray();
                for (JsonElement banner : banners) {
                    if (banner.getAsJsonObject().get("CategoryID").getAsString().equals(params.get("CategoryID"))) {
                        found.add(banner);
                    }
                }
                JsonArray data = new JsonArray();
                for (int i = (page - 1) * size; i >= 0 && i < Math.min(found.size(), page * size); i++) {
                    data.add(found.get(i));
                }
                if (data.size() == 0) {
                    return error(2, "No banners found.");
                }
                answer.add("data", data);
                answer.add("config", config);
                break;
            case "AddDeviceInfo":
                if (!params.containsKey("DeviceID") || !params.containsKey("NotificationID")) {
                    return error(1, "DeviceID and NotificationID are required.");
                }
                if (!mDevices.containsKey(params.get("DeviceID"))) {
                    mDevices.put(params.get("DeviceID"), UUID.randomUUID().toString().substring(0, 8).toUpperCase());
                }
                JsonObject device = new JsonObject();
                device.addProperty("NotificationID", params.get("NotificationID"));
                device.addProperty("UniqueCode", mDevices.get(params.get("DeviceID")));
                answer.add("data", device);
                break;
            case "GetGallery":
            case "GetVideo":
                JsonArray groups = method.equals("GetGallery") ? gallery : video;
                if (groups.size() == 0) {
                    return error(2, "Nothing found.");
                }
                answer.add("data", groups);
                break;
            case "GetConfig":
                answer.add("data", config);
                break;
            default:
                return error(1, "Unknown method.");
        }
        answer.addProperty("Error", 0);
        return answer;
    }

    private static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Error", code);
        answer.addProperty("Message", message);
        return answer;
    }

    private JsonElement read(String name) throws IOException {
        try (Reader reader = new FileReader(new File(mDir, "data/" + name))) {
            return JsonParser.parseReader(reader);
        }
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        byte[] buffer = new byte[4096];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
