package instagram;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Instagram's servers, which can't be had here: an HTTP server on 127.0.0.1 that
 * answers the story screen's two API calls from a folder. Each subfolder is one followed account:
 * the folder's name is the account's name, its place in name order (from 1) its pk, its
 * profile.png its picture and its other files its stories, served from /media/ (an .mp4 file is a
 * video story, whose image candidate is the video's own address). API calls without
 * a sessionid cookie get 403. /accounts/login/ is a login page that sets the ds_user_id and
 * sessionid cookies.
 * Start: java instagram.InstagramStandIn FOLDER PORT (with Gson on the class path).
 */
public class InstagramStandIn {
    private static final Pattern FULL_DETAIL = Pattern.compile("/api/v1/users/(\\d+)/full_detail_info");
    private static final String PROFILE_PICTURE = "profile.png";

    private final File folder;
    private final HttpServer server;

    public InstagramStandIn(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        InstagramStandIn standIn = new InstagramStandIn(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Instagram stand-in serving " + args[0] + " at " + standIn.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher fullDetail = FULL_DETAIL.matcher(path);
        File account = fullDetail.matches() ? account(fullDetail.group(1)) : null;
        try {
            // Any request to this path logs in, with no form or password, unlike Instagram's login
            // page.
            if (path.equals("/accounts/login/")) {
                // The stand-in has one viewer, user 1; each login gets a new session.
                exchange.getResponseHeaders().add("Set-Cookie", "ds_user_id=1; Path=/");
                exchange.getResponseHeaders().add("Set-Cookie", "sessionid=" + UUID.randomUUID() + "; Path=/");
                send(exchange, 200, "text/html", "<html><body><h1>Logged in</h1></body></html>".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/media/")) {
                File file = new File(folder, path.substring("/media/".length()));
                if (file.isFile())
                    send(exchange, 200, URLConnection.guessContentTypeFromName(file.getName()), Files.readAllBytes(file.toPath()));
                else
                    sendJson(exchange, 404, Map.of("status", "fail", "message", "not found"));
            } else if (!hasSession(exchange)) {
                sendJson(exchange, 403, Map.of("status", "fail", "message", "login_required"));
            } else if (path.equals("/api/v1/feed/reels_tray/")) {
                sendJson(exchange, 200, Map.of("tray", tray()));
            } else if (account != null) {
                sendJson(exchange, 200, Map.of("reel_feed", Map.of("items", stories(account, fullDetail.group(1)))));
            } else {
                sendJson(exchange, 404, Map.of("status", "fail", "message", "not found"));
            }
        } catch (URISyntaxException e) {
            sendJson(exchange, 500, Map.of("status", "fail", "message", e.getMessage()));
        }
    }

    /**
     * Any non-empty sessionid passes whatever its value, whereas Instagram checks that the session
     * is real.
     */
    private static boolean hasSession(HttpExchange exchange) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String cookie : header.split(";")) {
                if (cookie.trim().startsWith("sessionid=") && cookie.trim().length() > "sessionid=".length())
                    return true;
            }
        }
        return false;
    }

    private File[] accounts() {
        File[] accounts = folder.listFiles(File::isDirectory);
        if (accounts == null)
            return new File[0];
        Arrays.sort(accounts);
        return accounts;
    }

    // The account of a pk, or null when there is none.
    private File account(String pk) {
        File[] accounts = accounts();
        int index = Integer.parseInt(pk) - 1;
        return index >= 0 && index < accounts.length ? accounts[index] : null;
    }

    private List<Object> tray() throws URISyntaxException {
        List<Object> tray = new ArrayList<>();
        File[] accounts = accounts();
        for (int i = 0; i < accounts.length; i++) {
            // Each tray user carries only pk, full_name and profile_pic_url, far fewer fields than
            // Instagram sends.
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("pk", i + 1);
            user.put("full_name", accounts[i].getName());
            user.put("profile_pic_url", mediaUrl(accounts[i].getName(), PROFILE_PICTURE));
            tray.add(Map.of("user", user));
        }
        return tray;
    }

    private List<Object> stories(File account, String pk) throws URISyntaxException {
        String[] names = account.list();
        Arrays.sort(names);
        List<Object> items = new ArrayList<>();
        for (String name : names) {
            if (name.equals(PROFILE_PICTURE) || name.startsWith(".") || !new File(account, name).isFile())
                continue;
            Map<String, Object> item = new LinkedHashMap<>();
            // Story ids are pk and index: alice's second story is 1_1, unlike Instagram's own
            // media ids.
            item.put("id", pk + "_" + items.size());
            List<Object> versions = List.of(Map.of("url", mediaUrl(account.getName(), name)));
            // A video's one image candidate is its own address, from which the grid loads its thumbnail.
            item.put("media_type", name.endsWith(".mp4") ? 2 : 1);
            item.put("image_versions2", Map.of("candidates", versions));
            if (name.endsWith(".mp4"))
                item.put("video_versions", versions);
            items.add(item);
        }
        return items;
    }

    private String mediaUrl(String account, String file) throws URISyntaxException {
        URI base = URI.create(url());
        return new URI("http", null, base.getHost(), base.getPort(), "/media/" + account + "/" + file, null, null).toASCIIString();
    }

    private static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType == null ? "application/octet-stream" : contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
