/*
 * Stand-in services of the stand-in server (see README and StandInServer), in the formats the
 * app's request classes read:
 * - notices (/msg-gw/getMsg): the messages of data/notices.json newer than the id asked;
 * - app version check (/msg-gw/checkVersion): the version sent against data/app-version.json:
 *   verup_type 2 below "required", 3 below "latest", else 1;
 * - phrase update (/talkcollect/getphrase): a zip of the files in data/phrases with header
 *   X_MSG_VER (data/phrases/version.txt), empty when the version asked is current;
 * - subscription (/msg-gw/subscription): a licence and payment server, so it refuses every
 *   service key (00006) and nothing is ever contracted;
 * - incoming-call settings (/t/telecom/apl/settingchange): keeps the settings put, answers get;
 * - analytics endpoints: accept and count; any other path: a plain page naming the address.
 */
package standin.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Services {

    private final StandInServer server;
    private volatile String incomingActiveType = "0";
    private volatile String incomingLanguage = "en";
    /** Calls the analytics endpoints received. */
    static final AtomicInteger ANALYTICS_CALLS = new AtomicInteger();

    Services(StandInServer server) {
        this.server = server;
    }

    /** {"version","serviceKey","messageId":"%08d","lang"} → {"response":{"messageInfo":[…]}}. */
    void notices(Exchange exchange) throws Exception {
        JSONObject request = Engines.json(exchange);
        if (request == null || StandInServer.refusesKey(exchange, request.optString("serviceKey", null))) {
            return;
        }
        long newerThan;
        try {
            newerThan = Long.parseLong(request.getString("messageId").trim());
        } catch (Exception e) {
            StandInServer.sendError(exchange, 400, "00001", "messageId is no number");
            return;
        }
        // an unmapped device language ("*") reads the English notices
        String lang = request.optString("lang", "*").equals("*") ? "en_us" : request.optString("lang");
        JSONArray all = new JSONArray(read("notices.json"));
        JSONArray answer = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject message = all.getJSONObject(i);
            String messageLang = message.optString("lang", "*");
            if (message.getLong("messageId") > newerThan
                    && ("*".equals(messageLang) || messageLang.equals(lang))) {
                JSONObject copy = new JSONObject(message.toString());
                copy.remove("lang");
                answer.put(copy);
            }
        }
        StandInServer.sendJson(exchange, 200, "{\"response\":{\"messageInfo\":" + answer + "}}");
    }

    /** {"version","serviceKey","os","appId","maj","min","rev"} → {"response":{"verup_type","threshold"}}. */
    void appVersion(Exchange exchange) throws Exception {
        JSONObject request = Engines.json(exchange);
        if (request == null || StandInServer.refusesKey(exchange, request.optString("serviceKey", null))) {
            return;
        }
        int[] sent;
        try {
            sent = new int[] {Integer.parseInt(request.getString("maj")), Integer.parseInt(request.getString("min")),
                    Integer.parseInt(request.getString("rev"))};
        } catch (Exception e) {
            StandInServer.sendError(exchange, 400, "00001", "maj, min and rev must be numbers");
            return;
        }
        JSONObject data = new JSONObject(read("app-version.json"));
        int type = compare(sent, data.getString("required")) < 0 ? 2
                : compare(sent, data.getString("latest")) < 0 ? 3 : 1;
        StandInServer.sendJson(exchange, 200, "{\"response\":{\"verup_type\":\"" + type + "\",\"threshold\":"
                + StandInServer.quote(data.optString("threshold", "")) + "}}");
    }

    private static int compare(int[] version, String other) {
        String[] parts = other.split("\\.");
        for (int i = 0; i < 3; i++) {
            int value = i < parts.length ? Integer.parseInt(parts[i]) : 0;
            if (version[i] != value) {
                return Integer.compare(version[i], value);
            }
        }
        return 0;
    }

    /** {"version","serviceKey","msgVersion"} → a zip of the phrase files and X_MSG_VER. */
    void phrases(Exchange exchange) throws IOException {
        JSONObject request = Engines.json(exchange);
        if (request == null || StandInServer.refusesKey(exchange, request.optString("serviceKey", null))) {
            return;
        }
        File dir = new File(server.dataDir(), "phrases");
        int current = Integer.parseInt(new String(Files.readAllBytes(new File(dir, "version.txt").toPath()),
                StandardCharsets.UTF_8).trim());
        int asked = request.optInt("msgVersion", 0);
        exchange.setHeader("X_MSG_VER", String.valueOf(current));
        if (asked >= current) {
            StandInServer.send(exchange, 200, null, new byte[0]);
            return;
        }
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            File[] files = dir.listFiles((d, name) -> !name.equals("version.txt"));
            Arrays.sort(files);
            for (File file : files) {
                out.putNextEntry(new ZipEntry(file.getName()));
                out.write(Files.readAllBytes(file.toPath()));
                out.closeEntry();
            }
        }
        StandInServer.send(exchange, 200, "application/zip", zip.toByteArray());
    }

    /** The licence and payment server refuses every key: nothing is contracted. */
    void subscription(Exchange exchange) throws IOException {
        StandInServer.sendError(exchange, 400, "00006", "invalid service key");
    }

    /** Headers X-UE-IT-type get|put (X-UE-IT-ActiveType, X-UE-IT-SelectLanguage) → X-SCN-IT-*. */
    void incomingCall(Exchange exchange) throws IOException {
        String type = exchange.header("X-UE-IT-type");
        int result = 0;
        if ("put".equals(type)) {
            String active = exchange.header("X-UE-IT-ActiveType");
            String language = exchange.header("X-UE-IT-SelectLanguage");
            if (active == null || language == null) {
                result = 99;
            } else {
                incomingActiveType = active;
                incomingLanguage = language;
            }
        } else if (!"get".equals(type)) {
            result = 99;
        }
        exchange.setHeader("X-SCN-IT-Result", String.valueOf(result));
        exchange.setHeader("X-SCN-IT-ActiveType", incomingActiveType);
        exchange.setHeader("X-SCN-IT-SelectLanguage", incomingLanguage);
        StandInServer.send(exchange, 200, null, new byte[0]);
    }

    void analytics(Exchange exchange) throws IOException {
        ANALYTICS_CALLS.incrementAndGet();
        StandInServer.send(exchange, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
    }

    /** Web pages the screens open (banners, terms, usage): a plain page naming the address. */
    void page(Exchange exchange) throws IOException {
        String address = exchange.header("Host") + exchange.uri;
        StandInServer.send(exchange, 200, "text/html; charset=utf-8",
                ("<html><body><h1>" + address.replace("<", "&lt;") + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(server.dataDir(), name).toPath()), StandardCharsets.UTF_8);
    }
}
