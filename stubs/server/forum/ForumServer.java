/*
 * Stands in for the app's forum web server (http://203.0.113.10/forum/ and the pictures and files on
 * the same host), which cannot be had here. It answers every call of ServerPath from forum-data.json
 * and the request, keeps what the app sends, and serves the files in files/ and the uploaded pictures.
 * start() points the JVM's http.proxyHost/http.proxyPort at it, so the app's addresses stay as written
 * and every request arrives here as an absolute URI; requests are matched by path, the host is ignored.
 */
package forum;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForumServer {
    private static final int PAGE_SIZE = 10;
    private static final String[] PERSON = {"id", "profile_image", "fullname", "position", "organization"};

    private final HttpServer http;
    private final JsonObject data;
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> reviews = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    private ForumServer() throws IOException {
        try (InputStream in = ForumServer.class.getResourceAsStream("/forum/forum-data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with fresh data on a free port and routes the JVM's HTTP requests to it. */
    public static ForumServer start() {
        try {
            ForumServer server = new ForumServer();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.http.getAddress().getPort()));
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The feedback bodies ask/ accepted (id, event_id, feedback, rate). */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The review bodies review/ accepted (id, agenda_id, rate). */
    public synchronized List<JsonObject> reviews() {
        return new ArrayList<>(reviews);
    }

    /** A copy of the person as stored now (texts as {"mn", "en"}), or null. */
    public synchronized JsonObject person(int id) {
        JsonObject p = find("people", id);
        return p == null ? null : p.deepCopy();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out = null;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/forum/")) {
            JsonObject answer;
            try {
                answer = api(path.substring(7).replaceAll("/$", ""), query(ex.getRequestURI().getRawQuery()), body,
                        ex.getRequestHeaders().getFirst("Content-Type"));
            } catch (RuntimeException e) {
                answer = status(400);
            }
            if (answer != null) out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/files/") && !path.contains("..")) {
            out = file(path);
            type = path.endsWith(".pdf") ? "application/pdf" : path.endsWith(".jpg") ? "image/jpeg" : "image/png";
        }
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private JsonObject api(String call, Map<String, String> q, byte[] body, String contentType) {
        String lang = "mn".equals(q.get("lang")) ? "mn" : "en";
        switch (call) {
            case "upcoming_event": {
                JsonObject next = null;
                for (JsonObject e : list("events", 0))
                    if (num(e, "offset") >= 0 && (next == null || num(e, "offset") < num(next, "offset"))) next = e;
                return next == null ? status(404) : ok("upcoming_event", event(next, lang));
            }
            case "events": {
                int page = Integer.parseInt(q.get("page"));
                List<JsonObject> events = list("events", 0);
                events.sort(Comparator.comparingInt(e -> -num(e, "offset")));
                JsonArray a = new JsonArray();
                for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(events.size(), page * PAGE_SIZE); i++)
                    a.add(event(events.get(i), lang));
                return page < 1 ? status(400) : ok("events", a);
            }
            case "about": {
                JsonObject e = find("events", id(q));
                return e == null ? status(404) : ok("body", new JsonPrimitive(text(e, "about", lang)));
            }
            case "contents": {
                int type = Integer.parseInt(q.get("type"));
                JsonArray a = new JsonArray();
                for (JsonObject c : list("contents", 0))
                    if (num(c, "type") == type) {
                        JsonObject o = out(c, lang, "id", "title", "image", "link");
                        o.addProperty("publish_date", LocalDate.now().minusDays(num(c, "ago")).toString());
                        a.add(o);
                    }
                return ok("contents", a);
            }
            case "content_detail": {
                JsonObject c = find("contents", id(q));
                return c == null ? status(404) : detail(c, lang, "content");
            }
            case "photos":
                return ok("photos", rows(list("photos", id(q)), lang, "photo", "thumb"));
            case "attendees": {
                JsonArray a = new JsonArray();
                for (JsonObject p : list("people", 0))
                    if (in(p, id(q))) a.add(out(p, lang, PERSON));
                return ok("attendees", a);
            }
            case "attendee_detail": {
                JsonObject p = find("people", id(q));
                if (p == null || !in(p, Integer.parseInt(q.get("event_id")))) return status(404);
                JsonObject o = detail(p, lang, "profile_image", "fullname", "position", "organization", "bio",
                        "email", "phone", "linkedin", "facebook");
                boolean other = Integer.parseInt(q.get("my_id")) != id(q);
                if (other && p.get("hide_email").getAsBoolean()) o.addProperty("email", "");
                if (other && p.get("hide_phone").getAsBoolean()) o.addProperty("phone", "");
                return o;
            }
            case "agendas_v2": {
                TreeMap<Integer, List<JsonObject>> days = new TreeMap<>();
                for (JsonObject s : list("sessions", id(q)))
                    days.computeIfAbsent(num(s, "day"), d -> new ArrayList<>()).add(s);
                JsonArray a = new JsonArray();
                for (Map.Entry<Integer, List<JsonObject>> d : days.entrySet()) {
                    d.getValue().sort(Comparator.comparing(s -> s.get("start_time").getAsString()));
                    JsonObject o = new JsonObject();
                    o.addProperty("day", "mn".equals(lang) ? d.getKey() + "-р өдөр" : "Day " + d.getKey());
                    o.add("agenda", rows(d.getValue(), lang, "id", "start_time", "location", "type", "name", "desc"));
                    a.add(o);
                }
                return ok("agendas", a);
            }
            case "agenda_detail": {
                JsonObject s = find("sessions", id(q));
                if (s == null) return status(404);
                JsonObject o = status(200);
                for (String role : new String[]{"moderators", "panelists", "speakers"}) {
                    JsonArray a = new JsonArray();
                    for (JsonElement pid : s.getAsJsonArray(role)) a.add(out(find("people", pid.getAsInt()), lang, PERSON));
                    o.add(role, a);
                }
                o.add("files", rows(list(s.getAsJsonArray("files")), lang, "name", "desc", "time"));
                return o;
            }
            case "partners": {
                Map<String, JsonArray> types = new LinkedHashMap<>();
                for (JsonObject p : list("partners", id(q)))
                    types.computeIfAbsent(text(p, "type", lang), t -> new JsonArray()).add(out(p, lang, "id", "logo"));
                JsonArray a = new JsonArray();
                types.forEach((t, companies) -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("type", t);
                    o.add("companies", companies);
                    a.add(o);
                });
                return ok("partners", a);
            }
            case "partner_detail": {
                JsonObject p = find("partners", id(q));
                return p == null ? status(404) : detail(p, lang, "logo", "name", "type", "desc", "contact");
            }
            case "speakers": {
                TreeSet<Integer> ids = new TreeSet<>();
                for (JsonObject s : list("sessions", id(q)))
                    for (String role : new String[]{"moderators", "panelists", "speakers"})
                        for (JsonElement pid : s.getAsJsonArray(role)) ids.add(pid.getAsInt());
                JsonArray a = new JsonArray();
                for (int pid : ids) a.add(out(find("people", pid), lang, PERSON));
                return ok("speakers", a);
            }
            case "presentations": {
                JsonArray a = new JsonArray();
                for (JsonObject p : list("presentations", id(q))) {
                    JsonObject o = out(p, lang, "id", "name", "url", "time");
                    o.addProperty("size", file(p.get("url").getAsString()).length);
                    o.addProperty("speaker", text(find("people", num(p, "speaker")), "fullname", lang));
                    a.add(o);
                }
                return ok("presentations", a);
            }
            case "exhibitors":
                return ok("exhibitors", rows(list("exhibitors", id(q)), lang, "id", "logo", "name", "project", "location"));
            case "exhibitor_detail": {
                JsonObject e = find("exhibitors", id(q));
                return e == null ? status(404) : detail(e, lang, "name", "location", "project", "desc", "address", "fax",
                        "phone", "website", "email");
            }
            case "login": {
                JsonObject e = find("events", id(q));
                String email = q.getOrDefault("email", "");
                for (JsonObject p : list("people", 0))
                    if (e != null && in(p, id(q)) && p.get("email").getAsString().equalsIgnoreCase(email)) {
                        JsonObject o = detail(p, lang, "id", "email", "profile_image", "hide_email", "hide_phone");
                        o.addProperty("name", text(p, "fullname", "mn"));
                        o.addProperty("name_eng", text(p, "fullname", "en"));
                        for (String flag : new String[]{"presomenu", "speakermenu", "partnermenu", "exhibitormenu"})
                            o.add(flag, e.get(flag));
                        return o;
                    }
                return status(404);
            }
            case "hide_email":
            case "hide_phone": {
                JsonObject p = find("people", id(q));
                int hide = Integer.parseInt(q.get("hide"));
                if (p == null || hide < 0 || hide > 1) return status(p == null ? 404 : 400);
                p.addProperty(call, hide == 1);
                return status(200);
            }
            case "ask": {
                JsonObject b = json(body);
                JsonObject p = find("people", num(b, "id"));
                if (p == null || !in(p, num(b, "event_id"))) return status(404);
                if (b.get("feedback").getAsString().trim().isEmpty() || num(b, "rate") < 0 || num(b, "rate") > 5)
                    return status(400);
                feedback.add(b);
                return status(200);
            }
            case "review": {
                JsonObject b = json(body);
                JsonObject p = find("people", num(b, "id"));
                JsonObject s = find("sessions", num(b, "agenda_id"));
                if (p == null || s == null || !in(p, num(s, "event"))) return status(404);
                if (num(b, "rate") < 0 || num(b, "rate") > 5) return status(400);
                reviews.add(b);
                return status(200);
            }
            case "edit_profile": {
                JsonObject b = json(body);
                JsonObject p = find("people", num(b, "id"));
                if (p == null) return status(404);
                String l = b.get("lang").getAsString();
                if (!l.equals("mn") && !l.equals("en") || !b.has("fullname") || b.get("fullname").getAsString().trim().isEmpty())
                    return status(400);
                for (String k : new String[]{"fullname", "organization", "position", "bio"})
                    if (b.has(k)) p.getAsJsonObject(k).add(l, b.get(k));
                for (String k : new String[]{"phone", "facebook", "linkedin"})
                    if (b.has(k)) p.add(k, b.get(k));
                return status(200);
            }
            case "uploadpicture": {
                Map<String, byte[]> parts = new HashMap<>();
                String fileName = multipart(body, contentType, parts);
                JsonObject p = find("people", Integer.parseInt(new String(parts.get("id"), StandardCharsets.UTF_8).trim()));
                byte[] image = parts.get("image");
                if (p == null) return status(404);
                if (image == null || image.length == 0) return status(400);
                if (parts.containsKey("filename")) fileName = new String(parts.get("filename"), StandardCharsets.UTF_8);
                String ext = fileName != null && fileName.matches(".*\\.\\w+") ? fileName.substring(fileName.lastIndexOf('.')) : ".png";
                String path = "/files/upload/" + p.get("id").getAsInt() + "-" + (uploads.size() + 1) + ext.toLowerCase();
                uploads.put(path, image);
                p.addProperty("profile_image", path);
                JsonObject o = status(200);
                o.addProperty("path", path);
                return o;
            }
            default:
                return null;
        }
    }

    /** The event as EventUpcomingResponse.Event and EventResponse.Event read it, its date counted from today. */
    private JsonObject event(JsonObject e, String lang) {
        JsonObject o = out(e, lang, "id", "name", "location", "time", "desc", "phone", "email", "banner", "color",
                "speakermenuname", "presomenu", "speakermenu", "partnermenu", "exhibitormenu");
        o.addProperty("date", LocalDate.now().plusDays(num(e, "offset")).toString());
        return o;
    }

    /** Copies the keys, each text in the asked language; a missing value becomes "". */
    private static JsonObject out(JsonObject src, String lang, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement v = src.get(k);
            if (v != null && v.isJsonObject()) v = v.getAsJsonObject().get(lang);
            o.add(k, v == null || v.isJsonNull() ? new JsonPrimitive("") : v);
        }
        return o;
    }

    /** A detail answer: status 200 beside the keys. */
    private static JsonObject detail(JsonObject src, String lang, String... keys) {
        JsonObject o = out(src, lang, keys);
        o.addProperty("status", 200);
        return o;
    }

    private static JsonArray rows(List<JsonObject> src, String lang, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonObject s : src) a.add(out(s, lang, keys));
        return a;
    }

    private static String text(JsonObject src, String key, String lang) {
        return out(src, lang, key).get(key).getAsString();
    }

    private static JsonObject status(int status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject o = status(200);
        o.add(key, value);
        return o;
    }

    /** The items of a data list; with an event id above 0 only that event's. */
    private List<JsonObject> list(String name, int event) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : list(data.getAsJsonArray(name)))
            if (event == 0 || num(o, "event") == event) l.add(o);
        return l;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject find(String name, int id) {
        for (JsonObject o : list(name, 0))
            if (num(o, "id") == id) return o;
        return null;
    }

    private static boolean in(JsonObject person, int event) {
        return person.getAsJsonArray("events").contains(new JsonPrimitive(event));
    }

    private static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static int id(Map<String, String> q) {
        return Integer.parseInt(q.get("id"));
    }

    private static JsonObject json(byte[] body) {
        return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        return q;
    }

    /** Splits a multipart/form-data body into its parts by name; returns the file name a part carried. */
    private static String multipart(byte[] body, String contentType, Map<String, byte[]> parts) {
        String boundary = contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1), fileName = null;
        Pattern name = Pattern.compile("name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start < 0) continue;
            String head = part.substring(0, start);
            Matcher n = name.matcher(head.replace("filename=", "")), f = file.matcher(head);
            if (!n.find()) continue;
            if (f.find()) fileName = f.group(1);
            String content = part.substring(start + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(n.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return fileName;
    }

    private byte[] file(String path) {
        if (uploads.containsKey(path)) return uploads.get(path);
        try (InputStream in = ForumServer.class.getResourceAsStream("/forum" + path)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
