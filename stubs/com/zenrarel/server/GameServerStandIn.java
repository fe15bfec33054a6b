// Stand-in for the game's own server (the addresses NetworkManagerHelper names: slot scores and
// leaderboards, accounts, sync and recovery, server time, in-game messages, the seasonal
// leaderboard, the shop version, stored purchases and receipt verification; and the classic
// generation's score server, SlotConstants.baseURL and countryCodeURL: /scores and /cc). A plain HTTP server on
// 127.0.0.1 that keeps what the app sends in memory and answers each request with the JSON the
// app's response parsers read. Start it with GameServerStandIn.start(): it sets the system
// property NetworkManager.SERVER_BASE_PROPERTY ("zenrarel.server.base") so that every request the
// app's util.network and com.ai.network.HttpRequest make goes here instead of to the addresses in the code.
// It serves the classic Shop's catalogue (/catalog: CATALOG, the JSON file beside this one, read from the
// project directory, with the purchases the device uploaded to /purchases as its "mycollection").
// It verifies no purchase receipt (every receipt is refused: the player stays unpaid).
package com.zenrarel.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameServerStandIn {

    /** The system property the app's util.network reads for the server's base address. */
    public static final String SERVER_BASE_PROPERTY = "zenrarel.server.base";

    /** The classic Shop's catalogue, without the device's collection. */
    static final Path CATALOG = Path.of("stubs/com/zenrarel/server/catalog.json");

    private static GameServerStandIn sInstance;

    /** One player's scores and saved profile, as the app last sent them. */
    static class Player {
        String user = "";
        String uuid = "";
        String cc = "xx";
        String platform = "A";
        long daily, weekly, monthly, alltime, networth, cashinhand, purchasevalue, coins, xp;
        String lastDatePlayed = "";
        String userFile = "{}";
        String currentTaskSet = "";
        String[] tasks = {"", "", ""};
        long id;
    }

    /** A signed-up account. */
    static class Account {
        String username, email, password, sessionId = "", userType = "";
        String otp;
    }

    /** A message of the in-game inbox, with the fields of its type (name, value pairs). */
    static class Message {
        String id, messageType, messageString;
        String[] fields;
    }

    private final HttpServer server;
    private final Random random = new Random();
    private long nextPlayerId = 1;

    private final Map<String, Player> playersByName = new LinkedHashMap<>();
    private final Map<String, String> lastUserOnDevice = new HashMap<>();
    private final Map<String, Account> accountsByEmail = new HashMap<>();
    private final Map<String, Long> seasonalSpins = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Set<String>> readMessages = new HashMap<>();
    private final Map<String, String> collections = new HashMap<>();
    private final Map<String, Map<String, Integer>> shopPurchases = new HashMap<>(); // device id -> pid -> purchases
    private final Map<String, String> recoveryCodes = new HashMap<>();     // code -> username
    private final Map<String, String> recoveryDevices = new HashMap<>();   // code -> uuid that made it
    private final Set<String> usedRecoveryCodes = new HashSet<>();
    private int shopVersion = 1;
    private int daysAhead; // the server's clock, moved on by whole days

    private GameServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Starts the server (once per process) on a free port of 127.0.0.1 and points the app at it
     * through the system property SERVER_BASE_PROPERTY.
     */
    public static synchronized GameServerStandIn start() throws IOException {
        if (sInstance == null) {
            sInstance = new GameServerStandIn();
            // Started from a daemon thread, so the server's own thread is a daemon too and does not
            // keep the JVM alive once the run is over.
            final HttpServer server = sInstance.server;
            Thread starter = new Thread(server::start, "GameServerStandIn-start");
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        System.setProperty(SERVER_BASE_PROPERTY, sInstance.baseUrl());
        return sInstance;
    }

    public static synchronized void stop() {
        if (sInstance != null) {
            sInstance.server.stop(0);
            sInstance = null;
            System.clearProperty(SERVER_BASE_PROPERTY);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Adds a message to every player's inbox (as the game's operators would), with the fields of
     * its type as name, value pairs (e.g. "chipsToBeAdded", "500").
     */
    public synchronized void postMessage(String messageType, String messageString, String... fields) {
        Message m = new Message();
        m.id = String.valueOf(messages.size() + 1);
        m.messageType = messageType;
        m.messageString = messageString;
        m.fields = fields;
        messages.add(m);
    }

    /** Moves the server's clock this many days past the machine's (as a day passing for the players); 0 puts it back. */
    public synchronized void setDaysAhead(int days) {
        daysAhead = days;
    }

    // ---------------------------------------------------------------------------------------
    // HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String raw;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            parseForm(raw = body.toString("UTF-8"), params);
        }
        int status = 200;
        String answer;
        synchronized (this) {
            if (path.startsWith("/slotscores")) answer = slotScores(params);
            else if (path.startsWith("/scores")) answer = classicScores(params);
            else if (path.startsWith("/cc")) answer = countryCode(params);
            else if (path.startsWith("/ChristmasLeaderboard")) answer = seasonal(params);
            else if (path.startsWith("/time")) answer = time();
            else if (path.startsWith("/IngameMessages")) answer = inGameMessages(params);
            else if (path.startsWith("/updateMessageStatus")) answer = updateMessageStatus(params);
            else if (path.startsWith("/shop")) answer = shop(params);
            else if (path.startsWith("/userPurchases")) answer = userPurchases(params);
            else if (path.startsWith("/catalog")) answer = catalog(params);
            else if (path.startsWith("/purchases")) answer = obj("statusCode", status = shopPurchases(params, raw));
            else if (path.startsWith("/verifyAmazonReceipt")) {
                status = 400;
                answer = obj("statusCode", "400", "message", "Receipt could not be verified");
            } else {
                status = 404;
                answer = obj("statusCode", "404");
            }
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer.startsWith("{") ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------------------------------
    // Endpoints

    private String slotScores(Map<String, String> p) {
        String type = p.getOrDefault("type", "");
        switch (type) {
            case "submit": {
                Account account = accountOf(p.getOrDefault("username", ""));
                String session = p.getOrDefault("sessionID", "");
                // Signed in on another device since: this device's session has ended.
                if (account != null && !account.sessionId.isEmpty() && !session.isEmpty()
                        && !session.equals(account.sessionId)) {
                    return "session_expired";
                }
                Player player = updatePlayer(p);
                if (p.containsKey("userFile")) player.userFile = p.get("userFile");
                return "Successful";
            }
            case "lbcredits":
            case "lbrichlist":
            case "lbxp":
            case "lbshop":
                updatePlayer(p);
                return leaderboard(type, p.getOrDefault("rt", "alltime"), "true".equals(p.get("is_regional")), p);
            case "check_credential":
                return checkCredential(p);
            case "change_username":
                return changeUsername(p);
            case "sign_up":
                return signUp(p);
            case "sign_in":
                return signIn(p);
            case "send_otp":
                return sendOtp(p);
            case "verify_otp":
                return verifyOtp(p);
            case "reset_password":
                return resetPassword(p);
            case "sync":
                return sync(p);
            case "autoRecovery":
                return autoRecovery(p);
            default:
                return obj("statusCode", "400");
        }
    }

    /** The classic generation's scores (ScoreUploader and HttpUtils): name check, submit, load. */
    private String classicScores(Map<String, String> p) {
        switch (p.getOrDefault("type", "")) {
            case "unique": {
                // A name is free when nobody has it, or this device has it already.
                String name = p.getOrDefault("username", "");
                Player owner = playersByName.get(name);
                boolean taken = name.isEmpty() || owner != null && !owner.uuid.equals(p.getOrDefault("uuid", ""));
                return obj("suggestion", taken ? suggestion(name) : "N");
            }
            case "submit":
                updatePlayer(p);
                return "Successful";
            case "load":
                updatePlayer(p);
                return leaderboard("richlist".equals(p.get("list")) ? "lbrichlist" : "lbcredits",
                        p.getOrDefault("rt", "alltime"), "true".equals(p.get("is_regional")), p);
            default:
                return obj("statusCode", "400");
        }
    }

    /** The country this device's player last sent; "xx" (unknown) before that. */
    private String countryCode(Map<String, String> p) {
        Player pl = playersByName.get(lastUserOnDevice.getOrDefault(p.getOrDefault("uuid", ""), ""));
        return pl == null ? "xx" : pl.cc;
    }

    /** Records the scores a request carries for its user (keyed by user name, else device). */
    private Player updatePlayer(Map<String, String> p) {
        String uuid = p.getOrDefault("uuid", "");
        String name = p.get("username");
        if (name == null || name.isEmpty()) name = lastUserOnDevice.getOrDefault(uuid, "");
        Player player = playerFor(name.isEmpty() ? "device-" + uuid : name, uuid);
        player.daily = num(p.get("sc_daily"), player.daily);
        player.weekly = num(p.get("sc_weekly"), player.weekly);
        player.monthly = num(p.get("sc_monthly"), player.monthly);
        player.alltime = num(p.get("sc_alltime"), player.alltime);
        player.networth = num(p.get("networth"), player.networth);
        player.cashinhand = num(p.get("cashinhand"), player.cashinhand);
        player.purchasevalue = num(p.get("purchasevalue"), player.purchasevalue);
        player.coins = num(p.get("coins"), player.coins);
        player.xp = num(p.get("xp"), player.xp);
        if (p.get("cc") != null) player.cc = p.get("cc");
        if (p.get("last_played_date") != null) player.lastDatePlayed = p.get("last_played_date");
        if (p.get("currentTaskSet") != null) {
            player.currentTaskSet = p.get("currentTaskSet");
            for (int i = 0; i < 3; i++) player.tasks[i] = p.getOrDefault("task" + (i + 1), "");
        }
        return player;
    }

    private Player playerFor(String name, String uuid) {
        Player player = playersByName.get(name);
        if (player == null) {
            player = new Player();
            player.user = name.startsWith("device-") ? "" : name;
            player.id = nextPlayerId++;
            playersByName.put(name, player);
        }
        if (uuid != null && !uuid.isEmpty()) {
            player.uuid = uuid;
            if (!player.user.isEmpty()) lastUserOnDevice.put(uuid, player.user);
        }
        return player;
    }

    private String leaderboard(String type, String rt, boolean regional, Map<String, String> p) {
        String me = p.getOrDefault("username", "");
        String myCc = playersByName.containsKey(me) ? playersByName.get(me).cc : "xx";
        List<Player> list = new ArrayList<>();
        for (Player pl : playersByName.values()) {
            if (pl.user.isEmpty()) continue;
            if (regional && !pl.cc.equals(myCc)) continue;
            list.add(pl);
        }
        Comparator<Player> byScore = Comparator.comparingLong(pl -> score(pl, type, rt));
        Collections.sort(list, byScore.reversed());
        String rank = "NA";
        StringBuilder scores = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            Player pl = list.get(i);
            if (pl.user.equals(me)) rank = String.valueOf(i + 1);
            if (i >= 100) continue;
            if (scores.length() > 1) scores.append(',');
            scores.append(obj("id", pl.id, "pform", pl.platform, "user", pl.user,
                    "score", String.valueOf(score(pl, type, rt)), "cc", pl.cc));
        }
        scores.append(']');
        return "{\"rank\":" + str(rank) + ",\"scores\":" + scores + "}";
    }

    private static long score(Player pl, String type, String rt) {
        switch (type) {
            case "lbrichlist": return pl.networth;
            case "lbxp": return pl.xp;
            case "lbshop": return pl.purchasevalue;
            default:
                switch (rt) {
                    case "daily": return pl.daily;
                    case "weekly": return pl.weekly;
                    case "monthly": return pl.monthly;
                    default: return pl.alltime;
                }
        }
    }

    /** The record of a player in the shape the app's score-recovery parsers read. */
    private static String record(Player pl, String... extra) {
        Object[] base = {"user", pl.user, "cc", pl.cc, "coins", String.valueOf(pl.coins), "xp", String.valueOf(pl.xp),
                "daily", String.valueOf(pl.daily), "weekly", String.valueOf(pl.weekly),
                "monthly", String.valueOf(pl.monthly), "alltime", String.valueOf(pl.alltime),
                "networth", String.valueOf(pl.networth), "cashinhand", String.valueOf(pl.cashinhand),
                "purchasevalue", String.valueOf(pl.purchasevalue), "lastdateplayed", pl.lastDatePlayed,
                "userFile", pl.userFile, "currentTaskSet", pl.currentTaskSet,
                "task1", pl.tasks[0], "task2", pl.tasks[1], "task3", pl.tasks[2]};
        Object[] all = new Object[base.length + extra.length];
        System.arraycopy(extra, 0, all, 0, extra.length);
        System.arraycopy(base, 0, all, extra.length, base.length);
        return obj(all);
    }

    private Account accountOf(String username) {
        for (Account a : accountsByEmail.values()) if (a.username.equals(username)) return a;
        return null;
    }

    private String checkCredential(Map<String, String> p) {
        String uuid = p.getOrDefault("uuid", "");
        String name = p.get("username");
        if (name == null || name.isEmpty()) name = lastUserOnDevice.getOrDefault(uuid, "");
        Player pl = playersByName.get(name);
        String status = accountOf(name) != null ? "CREDENTIAL_FOUND" : "NO_USER_FOUND";
        if (pl == null) return obj("status", status, "username", name, "user", "");
        return record(pl, "status", status, "username", name);
    }

    private String changeUsername(Map<String, String> p) {
        String oldName = p.getOrDefault("username", "");
        String newName = p.getOrDefault("new_username", "");
        if (newName.isEmpty() || playersByName.containsKey(newName)) {
            return obj("status", "username_already_exists", "suggestion", suggestion(newName));
        }
        Player pl = playersByName.remove(oldName);
        if (pl == null) pl = playerFor(newName, p.get("uuid"));
        pl.user = newName;
        playersByName.put(newName, pl);
        Account a = accountOf(oldName);
        if (a != null) a.username = newName;
        lastUserOnDevice.put(p.getOrDefault("uuid", ""), newName);
        return obj("status", "change_username_success", "username", newName);
    }

    private String suggestion(String name) {
        String base = name.isEmpty() ? "player" : name;
        for (int i = 1; ; i++) if (!playersByName.containsKey(base + i)) return base + i;
    }

    private String signUp(Map<String, String> p) {
        String name = p.getOrDefault("username", "");
        String email = p.getOrDefault("email", "").toLowerCase(Locale.ROOT);
        boolean nameTaken = accountOf(name) != null;
        boolean emailTaken = accountsByEmail.containsKey(email);
        if (nameTaken && emailTaken) return obj("status", "username_email_already_exists", "suggestion", suggestion(name));
        if (nameTaken) return obj("status", "username_already_exists", "suggestion", suggestion(name));
        if (emailTaken) return obj("status", "email_already_exists");
        Account a = new Account();
        a.username = name;
        a.email = email;
        a.password = p.getOrDefault("password", "");
        a.sessionId = p.getOrDefault("sessionID", "");
        a.userType = p.getOrDefault("usertype", "");
        accountsByEmail.put(email, a);
        Player pl = playerFor(name, p.get("uuid"));
        pl.xp = num(p.get("xp"), pl.xp);
        return record(pl, "status", "sign_up_success");
    }

    private String signIn(Map<String, String> p) {
        Account a = accountsByEmail.get(p.getOrDefault("email", "").toLowerCase(Locale.ROOT));
        if (a == null || !a.password.equals(p.getOrDefault("password", ""))) return obj("status", "sign_in_error");
        a.sessionId = p.getOrDefault("sessionID", "");
        return record(playerFor(a.username, p.get("uuid")), "status", "sign_in_success");
    }

    private String sendOtp(Map<String, String> p) {
        Account a = accountsByEmail.get(p.getOrDefault("email", "").toLowerCase(Locale.ROOT));
        if (a == null) return obj("status", "email_not_found");
        a.otp = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        // No mail leaves this machine: the code is printed where the one testing can read it.
        System.out.println("GameServerStandIn: one-time code for " + a.email + " is " + a.otp);
        return obj("status", "otp_sent");
    }

    private String verifyOtp(Map<String, String> p) {
        Account a = accountsByEmail.get(p.getOrDefault("email", "").toLowerCase(Locale.ROOT));
        if (a == null) return obj("status", "user_not_found");
        if (a.otp == null || !a.otp.equals(p.get("otp"))) return obj("status", "wrong_otp");
        a.otp = null;
        a.password = p.getOrDefault("password", a.password);
        a.sessionId = p.getOrDefault("sessionID", "");
        return record(playerFor(a.username, p.get("uuid")), "status", "sign_in_success");
    }

    private String resetPassword(Map<String, String> p) {
        Account a = accountsByEmail.get(p.getOrDefault("email", "").toLowerCase(Locale.ROOT));
        if (a == null || !a.password.equals(p.getOrDefault("old_password", ""))) return obj("status", "password_reset_failed");
        a.password = p.getOrDefault("new_password", a.password);
        return obj("status", "password_reset_success");
    }

    private String sync(Map<String, String> p) {
        String name = p.getOrDefault("username", "");
        if (name == null || name.isEmpty()) return obj("statusCode", "401");
        Player pl = playerFor(name, p.get("uuid"));
        if (p.containsKey("userFile")) pl.userFile = p.get("userFile");
        String code = String.format(Locale.ROOT, "%08d", random.nextInt(100000000));
        recoveryCodes.put(code, name);
        recoveryDevices.put(code, p.getOrDefault("uuid", ""));
        // No mail leaves this machine: the recovery code is printed instead.
        System.out.println("GameServerStandIn: recovery code for " + p.get("emailId") + " is " + code);
        return obj("statusCode", "200");
    }

    private String autoRecovery(Map<String, String> p) {
        String code = p.getOrDefault("recoveryCode", "");
        String name = recoveryCodes.get(code);
        if (name == null) return obj("statusCode", "404");
        if (usedRecoveryCodes.contains(code)) return obj("statusCode", "405");
        if (recoveryDevices.get(code).equals(p.getOrDefault("uuid", ""))) return obj("statusCode", "403");
        usedRecoveryCodes.add(code);
        Player pl = playerFor(name, p.get("uuid"));
        return record(pl, "statusCode", "200");
    }

    private String seasonal(Map<String, String> p) {
        String name = p.getOrDefault("userName", "");
        String uuid = p.getOrDefault("uuid", "");
        if (name == null || name.isEmpty()) name = lastUserOnDevice.getOrDefault(uuid, "");
        if ("submitScore".equals(p.get("type"))) {
            if (!name.isEmpty()) {
                seasonalSpins.put(name, num(p.get("spinsCount"), seasonalSpins.getOrDefault(name, 0L)));
                playerFor(name, uuid).platform = p.getOrDefault("platform", "A");
            }
            return "Successful";
        }
        boolean regional = "Region".equals(p.get("leaderboardType"));
        String myCc = playersByName.containsKey(name) ? playersByName.get(name).cc : "xx";
        List<Map.Entry<String, Long>> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : seasonalSpins.entrySet()) {
            Player pl = playersByName.get(e.getKey());
            if (regional && (pl == null || !pl.cc.equals(myCc))) continue;
            list.add(e);
        }
        list.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        StringBuilder users = new StringBuilder("[");
        for (int i = 0; i < list.size() && i < 100; i++) {
            Map.Entry<String, Long> e = list.get(i);
            Player pl = playersByName.get(e.getKey());
            if (users.length() > 1) users.append(',');
            users.append(obj("rank", i + 1, "userName", e.getKey(), "isCurrentUser", e.getKey().equals(name),
                    "numberOfSpins", e.getValue(), "platform", pl == null ? "A" : pl.platform,
                    "countryCode", pl == null ? "xx" : pl.cc));
        }
        users.append(']');
        return "{\"statusCode\":\"200\",\"allUsers\":" + users + "}";
    }

    private String time() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysAhead);
        return obj("timeOnServerInMilliseconds", String.valueOf(c.getTimeInMillis()),
                "yearOnServer", String.valueOf(c.get(Calendar.YEAR)),
                "monthOnServer", String.valueOf(c.get(Calendar.MONTH) + 1),
                "dateOnServer", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime()),
                "dayOnServer", String.valueOf(c.get(Calendar.DAY_OF_MONTH)),
                "weekNumberOnServer", String.valueOf(c.get(Calendar.WEEK_OF_YEAR)));
    }

    private String inGameMessages(Map<String, String> p) {
        updatePlayer(p);
        Set<String> read = readMessages.getOrDefault(p.getOrDefault("username", ""), Collections.emptySet());
        StringBuilder all = new StringBuilder("[");
        for (Message m : messages) {
            if (read.contains(m.id)) continue;
            if (all.length() > 1) all.append(',');
            List<Object> kv = new ArrayList<>(List.of("id", m.id, "messageType", m.messageType,
                    "messageString", m.messageString, "isDisabled", false));
            Collections.addAll(kv, (Object[]) m.fields);
            all.append(obj(kv.toArray()));
        }
        all.append(']');
        return "{\"statusCode\":\"200\",\"allMessages\":" + all + "}";
    }

    private String updateMessageStatus(Map<String, String> p) {
        Set<String> read = readMessages.computeIfAbsent(p.getOrDefault("username", ""), k -> new HashSet<>());
        // The program posts {"messageIds":[1,2]}: its ids are the numbers, each a message's id.
        for (String id : p.getOrDefault("messageIds", "").replaceAll("[^0-9,]", "").split(",")) {
            if (!id.isEmpty()) read.add(id);
        }
        return obj("statusCode", "200");
    }

    private String shop(Map<String, String> p) {
        if ("getshopver".equals(p.get("type"))) return "{\"statusCode\":\"200\",\"shopver\":" + shopVersion + "}";
        return obj("statusCode", "400");
    }

    private String userPurchases(Map<String, String> p) {
        String name = p.getOrDefault("username", "");
        if ("STORE_USER_PURCHASE".equals(p.get("type"))) {
            collections.put(name, p.getOrDefault("myCollection", ""));
            return "{\"statusCode\":200}";
        }
        String stored = collections.get(name);
        if (stored == null) return "{\"statusCode\":404}";
        return "{\"statusCode\":200,\"mycollection\":" + str(stored) + "}";
    }

    /** The catalogue, with the purchases this device (deviceid, the uploads' uuidkey) uploaded as its "mycollection". */
    private String catalog(Map<String, String> p) throws IOException {
        JSONArray mine = new JSONArray();
        for (Map.Entry<String, Integer> e : shopPurchases.getOrDefault(p.getOrDefault("deviceid", ""), Map.of()).entrySet()) {
            mine.put(new JSONObject(Map.of("pid", e.getKey(), "purchases", String.valueOf(e.getValue()))));
        }
        try {
            return new JSONObject(Files.readString(CATALOG)).put("mycollection", new JSONObject().put("products", mine)).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** Adds an upload's pending purchases, {"products":[{"id":"5","pending":"2"}]}, to the device's: 200, or 400 if unreadable. */
    private int shopPurchases(Map<String, String> p, String body) {
        Map<String, Integer> mine = shopPurchases.computeIfAbsent(p.getOrDefault("uuidkey", ""), k -> new LinkedHashMap<>());
        try {
            JSONArray products = new JSONObject(body).getJSONArray("products");
            for (int i = 0; i < products.length(); i++) {
                mine.merge(products.getJSONObject(i).getString("id"), products.getJSONObject(i).getInt("pending"), Integer::sum);
            }
            return 200;
        } catch (JSONException e) {
            return 400;
        }
    }

    // ---------------------------------------------------------------------------------------
    // JSON

    private static long num(String s, long fallback) {
        try {
            return s == null ? fallback : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String obj(Object... kv) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (sb.length() > 1) sb.append(',');
            sb.append(str(String.valueOf(kv[i]))).append(':');
            Object v = kv[i + 1];
            if (v instanceof Number || v instanceof Boolean) sb.append(v);
            else sb.append(str(v == null ? "" : v.toString()));
        }
        return sb.append('}').toString();
    }

    private static String str(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            switch (ch) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
                    else sb.append(ch);
            }
        }
        return sb.append('"').toString();
    }
}
