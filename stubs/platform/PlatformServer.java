/*
 * Stands in for the game platform's server (http://api.gameportal.example/), which is not part of
 * this project. It answers the SDK's requests on 127.0.0.1 from what earlier requests sent: it
 * registers accounts, checks passwords and tokens, keeps SMS codes, issues gift cards and records
 * pay orders, which stay unpaid. Clients reach it through the JVM's HTTP proxy settings
 * (http.proxyHost=127.0.0.1, http.proxyPort=port()). The sign parameter is not checked.
 */
package platform;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class PlatformServer {
    /** ret codes the SDK branches on, and the ones it only shows. */
    private static final int OK = 0, BAD_REQUEST = 1, WRONG_PASSWORD = 2, WRONG_CODE = 3, BAD_TOKEN = 4,
            NOT_REGISTERED = 6, ALREADY_REGISTERED = 15, NEWEST = 26, NO_NOTICE = 91;
    private static final String HOST = "http://api.gameportal.example";
    /** Game coins per unit of money. */
    private static final int COIN_RATE = 10;
    /** Values the SDK url-encodes itself before the HTTP client encodes them again. */
    private static final List<String> PRE_ENCODED = Arrays.asList("nickname", "goods_name", "goodsname", "param");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    /** Accounts by uid: uid, username, pr_info, nickname, access_token, phone, gender, birthday, tourist. */
    private final Map<String, Map<String, String>> accounts = new LinkedHashMap<>();
    private int nextUid = 100001;
    /** SMS codes by phone, and forgot-password codes by username. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> resetCodes = new HashMap<>();
    /** Phones, and "user:" + username, whose code was checked and not yet used. */
    private final Set<String> verified = new HashSet<>();
    private final Map<String, String> umengKeys = new HashMap<>();
    private final Map<String, Map<String, Object>> giftbags = new LinkedHashMap<>();
    /** Card numbers by uid + "/" + cardTypeId. */
    private final Map<String, String> cards = new HashMap<>();
    private final List<Map<String, String>> orders = new ArrayList<>();
    private int enterMode = 2;
    private Map<String, Object> update;
    private byte[] apk;
    private Map<String, Object> notice;

    public PlatformServer() {
        addGiftbag("Starter pack", "100 gold and 5 potions");
        addGiftbag("Daily pack", "20 gold a day");
    }

    /** Starts listening on 127.0.0.1 on a free port and returns that port. */
    public synchronized int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return port();
    }

    public synchronized int port() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        server.stop(0);
    }

    /** The last SMS code sent to phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The last forgot-password code sent for username, or null. */
    public synchronized String resetCode(String username) {
        return resetCodes.get(username);
    }

    /** The enter mode the status request reports: 0 auto login, 1 login choice, 2 login form. */
    public synchronized void setEnterMode(int mode) {
        enterMode = mode;
    }

    /** Offers a version: clients below versionCode get it, with a download this server serves. */
    public synchronized void offerVersion(int versionCode, String versionName, boolean force) {
        apk = new byte[8192];
        random.nextBytes(apk);
        String fileName = "game-" + versionName + ".apk";
        update = new LinkedHashMap<>();
        update.put("versionCode", versionCode);
        update.put("versionName", versionName);
        update.put("fileSize", String.format(Locale.ROOT, "%.1fKB", apk.length / 1024.0));
        update.put("updateTime", System.currentTimeMillis() / 1000);
        update.put("updateContent", "Version " + versionName);
        update.put("forceUpdate", force);
        update.put("fileName", fileName);
        update.put("downloadUrl", HOST + "/download/" + fileName);
    }

    /** Sets the notice, shown from addTime to endTime (epoch seconds). */
    public synchronized void setNotice(String title, String description, long addTime, long endTime) {
        notice = new LinkedHashMap<>();
        notice.put("addTime", addTime);
        notice.put("endTime", endTime);
        notice.put("title", title);
        notice.put("description", description);
    }

    /** Adds a gift bag and returns its card type id. */
    public synchronized String addGiftbag(String name, String content) {
        String id = String.valueOf(giftbags.size() + 1);
        Map<String, Object> bag = new LinkedHashMap<>();
        bag.put("cardTypeId", id);
        bag.put("name", name);
        bag.put("logo", "");
        bag.put("cardContent", content);
        giftbags.put(id, bag);
        return id;
    }

    /** A copy of the stored account of that username or phone, or null. */
    public synchronized Map<String, String> account(String username) {
        Map<String, String> account = byName(username);
        return account == null ? null : new HashMap<>(account);
    }

    /** Copies of the pay orders placed so far. */
    public synchronized List<Map<String, String>> orders() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> order : orders) {
            copy.add(new HashMap<>(order));
        }
        return copy;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> p = params(exchange, !path.equals("pay/indexv1"));
        if (path.equals("pay/indexv1") || path.equals("pay/wap")) {
            send(exchange, "text/html; charset=utf-8", page(path, p).getBytes(StandardCharsets.UTF_8));
        } else if (update != null && path.equals("download/" + update.get("fileName"))) {
            send(exchange, "application/vnd.android.package-archive", apk);
        } else {
            send(exchange, "application/json; charset=utf-8", gson.toJson(answer(path, p)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Reply answer(String path, Map<String, String> p) {
        String username = p.get("username");
        Map<String, String> account;
        switch (path) {
            case "index/sdkstatus":
                Map<String, Object> cfg = new LinkedHashMap<>();
                cfg.put("defaultStatus", enterMode);
                cfg.put("trialInAble", true);
                cfg.put("phoneInAble", true);
                cfg.put("unameInAble", true);
                return ok(cfg);
            case "index/update":
                boolean newer = update != null && (Integer) update.get("versionCode") > toInt(p.get("versionCode"));
                Map<String, Object> upgrade = newer ? new LinkedHashMap<>(update) : new LinkedHashMap<>();
                upgrade.put("umengAppKey", umengKeys.computeIfAbsent(String.valueOf(p.get("appid")), k -> token()));
                return newer ? ok(upgrade) : new Reply(NEWEST, "already the newest version", upgrade);
            case "game/ads":
                if (notice == null) {
                    return fail(NO_NOTICE, "no notice");
                }
                Map<String, Object> ads = new LinkedHashMap<>(notice);
                ads.put("appid", p.get("appid"));
                return ok(ads);
            case "members/checkLoginToken":
                account = byName(username);
                if (account == null) {
                    return fail(NOT_REGISTERED, "user not registered");
                }
                if (blank(p.get("access_token")) || !p.get("access_token").equals(account.get("access_token"))) {
                    return fail(BAD_TOKEN, "token invalid, please log in again");
                }
                return ok(null);
            case "index/login":
                // A login without no_reg (the device login) registers an unknown account as a
                // tourist. A phone whose SMS code was just checked logs in without its password.
                account = byName(username);
                if (account == null) {
                    if ("1".equals(p.get("no_reg")) || blank(username)) {
                        return fail(NOT_REGISTERED, "user not registered");
                    }
                    account = newAccount(username, p.get("pr_info"), true);
                } else if (!verified.remove(username) && !matches(p.get("pr_info"), account.get("pr_info"))) {
                    return fail(WRONG_PASSWORD, "wrong password");
                }
                return login(account);
            case "index/trialLogin":
                if (blank(p.get("uid_trial"))) {
                    return login(newAccount(null, null, true));
                }
                account = accounts.get(p.get("uid_trial"));
                if (account == null || !"1".equals(account.get("tourist"))) {
                    return fail(NOT_REGISTERED, "no such tourist");
                }
                return login(account);
            case "members/active":
                account = accounts.get(p.get("uid_trial"));
                if (account == null || !"1".equals(account.get("tourist"))) {
                    return fail(NOT_REGISTERED, "no such tourist");
                }
                if (blank(username) || blank(p.get("pr_info"))) {
                    return fail(BAD_REQUEST, "username and password are required");
                }
                if (byName(username) != null) {
                    return fail(ALREADY_REGISTERED, "username already registered");
                }
                account.put("username", username);
                account.put("nickname", username);
                account.put("pr_info", p.get("pr_info"));
                account.put("tourist", "0");
                return login(account);
            case "index/register":
                if (blank(username) || blank(p.get("pr_info"))) {
                    return fail(BAD_REQUEST, "username and password are required");
                }
                if (byName(username) != null) {
                    return fail(ALREADY_REGISTERED, "username already registered");
                }
                return login(newAccount(username, p.get("pr_info"), false));
            case "index/register_byphone":
                if (!verified.contains(username)) {
                    return fail(WRONG_CODE, "phone not verified");
                }
                if (byName(username) != null) {
                    return fail(ALREADY_REGISTERED, "phone already registered");
                }
                verified.remove(username);
                account = newAccount(username, p.get("pr_info"), false);
                account.put("phone", username);
                return login(account);
            case "index/oneKeyRegister":
                if (blank(username)) {
                    return fail(BAD_REQUEST, "phone is required");
                }
                account = byName(username);
                if (account == null) {
                    account = newAccount(username, null, false);
                    account.put("phone", username);
                }
                return login(account);
            case "index/sendMsmCode":
                if (blank(p.get("phone"))) {
                    return fail(BAD_REQUEST, "phone is required");
                }
                smsCodes.put(p.get("phone"), code());
                return ok(null);
            case "index/checkMsmCode":
                if (blank(p.get("code")) || !p.get("code").equals(smsCodes.get(p.get("phone")))) {
                    return fail(WRONG_CODE, "wrong code");
                }
                smsCodes.remove(p.get("phone"));
                verified.add(p.get("phone"));
                return ok(null);
            case "index/sendMsmCodeByUser":
                account = byName(username);
                if (account == null) {
                    return fail(NOT_REGISTERED, "user not registered");
                }
                if (blank(account.get("phone"))) {
                    return fail(BAD_REQUEST, "no phone bound to this account");
                }
                resetCodes.put(username, code());
                return ok(null);
            case "index/checkMsmCodeByUser":
                if (blank(p.get("code")) || !p.get("code").equals(resetCodes.get(username))) {
                    return fail(WRONG_CODE, "wrong code");
                }
                resetCodes.remove(username);
                verified.add("user:" + username);
                return ok(null);
            case "members/reset_pwd":
                account = byName(username);
                if (account == null) {
                    return fail(NOT_REGISTERED, "user not registered");
                }
                if (blank(p.get("pr_info")) || !verified.remove("user:" + username)) {
                    return fail(WRONG_CODE, "code not verified");
                }
                account.put("pr_info", p.get("pr_info"));
                account.remove("access_token");
                return ok(null);
            case "members/update_pwd":
                account = byName(username);
                if (account == null) {
                    return fail(NOT_REGISTERED, "user not registered");
                }
                if (!matches(p.get("pr_info"), account.get("pr_info"))) {
                    return fail(WRONG_PASSWORD, "wrong password");
                }
                if (blank(p.get("pr_info_y")) || !p.get("pr_info_y").equals(p.get("pr_info_qr"))) {
                    return fail(BAD_REQUEST, "the new passwords differ");
                }
                account.put("pr_info", p.get("pr_info_y"));
                account.remove("access_token");
                return new Reply(OK, "password changed", null);
            case "members/bind_phone":
                account = byName(username);
                if (account == null) {
                    return fail(NOT_REGISTERED, "user not registered");
                }
                if (!verified.remove(p.get("phone"))) {
                    return fail(WRONG_CODE, "phone not verified");
                }
                if (byName(p.get("phone")) != null) {
                    return fail(ALREADY_REGISTERED, "phone already bound");
                }
                account.put("phone", p.get("phone"));
                return ok(null);
            case "members/index":
                account = byName(username);
                if (account == null) {
                    return fail(NOT_REGISTERED, "user not registered");
                }
                Map<String, String> info = new LinkedHashMap<>();
                for (String key : new String[] {"phone", "birthday", "nickname", "gender"}) {
                    info.put(key, account.getOrDefault(key, ""));
                }
                info.put("phoneStatus", blank(account.get("phone")) ? "0" : "1");
                return ok(info);
            case "members/update_userinfo":
                account = byName(username);
                if (account == null) {
                    return fail(NOT_REGISTERED, "user not registered");
                }
                for (String key : new String[] {"nickname", "gender", "birthday"}) {
                    if (p.get(key) != null) {
                        account.put(key, p.get(key));
                    }
                }
                return ok(null);
            case "members/get_libao":
                if (!accounts.containsKey(p.get("uid"))) {
                    return fail(NOT_REGISTERED, "user not registered");
                }
                List<Map<String, Object>> bags = new ArrayList<>();
                for (Map<String, Object> bag : giftbags.values()) {
                    Map<String, Object> item = new LinkedHashMap<>(bag);
                    String card = cards.get(p.get("uid") + "/" + bag.get("cardTypeId"));
                    item.put("cardNum", card == null ? "" : card);
                    item.put("received", card != null);
                    bags.add(item);
                }
                return ok(bags);
            case "members/get_card":
                if (!accounts.containsKey(p.get("uid"))) {
                    return fail(NOT_REGISTERED, "user not registered");
                }
                if (!giftbags.containsKey(p.get("card_type_id"))) {
                    return fail(BAD_REQUEST, "no such gift bag");
                }
                String card = cards.computeIfAbsent(p.get("uid") + "/" + p.get("card_type_id"), k -> token().substring(0, 12).toUpperCase(Locale.ROOT));
                return ok(Collections.singletonMap("cardNum", card));
            case "pay/sdkpay":
            case "pay/onekeywap_begin_pay":
                boolean wap = path.equals("pay/onekeywap_begin_pay");
                String type = wap ? "onekeypaywap" : p.get("pay_type");
                if (!accounts.containsKey(p.get("uid"))) {
                    return fail(NOT_REGISTERED, "user not registered");
                }
                if (!Arrays.asList("alipay", "cftwxpay", "onekeypaywap").contains(type) || toDouble(p.get(wap ? "paymoney" : "pay_amount")) <= 0) {
                    return fail(BAD_REQUEST, "bad pay type or amount");
                }
                Map<String, String> order = newOrder(p.get("uid"), toDouble(p.get(wap ? "paymoney" : "pay_amount")), p.get("out_orderid"),
                        p.get(wap ? "goodsname" : "goods_name"), type);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("orderId", order.get("orderId"));
                data.put("payMoney", toDouble(order.get("amount")));
                data.put("getCoin", (int) Math.round(toDouble(order.get("amount")) * COIN_RATE));
                if (wap) {
                    data.put("url", HOST + "/pay/wap?orderid=" + order.get("orderId"));
                } else if (type.equals("alipay")) {
                    data.put("alipayOrderInfo", "out_trade_no=" + order.get("orderId") + "&total_amount=" + order.get("amount"));
                } else {
                    data.put("status", "0");
                    data.put("tokenId", token());
                    data.put("message", "");
                }
                return ok(data);
            default:
                return fail(BAD_REQUEST, "no such api: " + path);
        }
    }

    /** The pay pages: pay/indexv1 places an order, pay/wap shows one. Both stay unpaid. */
    private String page(String path, Map<String, String> p) {
        Map<String, String> order = null;
        if (path.equals("pay/wap")) {
            for (Map<String, String> o : orders) {
                if (o.get("orderId").equals(p.get("orderid"))) {
                    order = o;
                }
            }
        } else if (accounts.containsKey(p.get("uid")) && toDouble(p.get("paymoney")) > 0) {
            order = newOrder(p.get("uid"), toDouble(p.get("paymoney")), p.get("out_trade_no"), p.get("goods_name"), "h5");
        }
        String body = order == null ? "<p>No such order.</p>"
                : "<p>Order " + order.get("orderId") + ": " + escape(order.get("goods")) + ", " + order.get("amount") + "</p><p>Status: "
                + order.get("status") + "</p>";
        return "<html><head><title>Pay</title></head><body>" + body + "</body></html>";
    }

    private Map<String, String> newOrder(String uid, double amount, String outOrderId, String goods, String type) {
        Map<String, String> order = new HashMap<>();
        order.put("orderId", "P" + System.currentTimeMillis() + (orders.size() + 1));
        order.put("uid", uid);
        order.put("amount", String.valueOf(amount));
        order.put("out_orderid", String.valueOf(outOrderId));
        order.put("goods", String.valueOf(goods));
        order.put("type", type);
        order.put("status", "unpaid");
        orders.add(order);
        return order;
    }

    /** A new account; a tourist without a name is named after its uid. */
    private Map<String, String> newAccount(String username, String prInfo, boolean tourist) {
        String uid = String.valueOf(nextUid++);
        Map<String, String> account = new HashMap<>();
        account.put("uid", uid);
        account.put("username", username == null ? "guest" + uid : username);
        account.put("nickname", account.get("username"));
        account.put("pr_info", prInfo == null ? "" : prInfo);
        account.put("tourist", tourist ? "1" : "0");
        accounts.put(uid, account);
        return account;
    }

    /** Issues a new token and answers with the account. */
    private Reply login(Map<String, String> account) {
        account.put("access_token", token());
        Map<String, String> user = new LinkedHashMap<>();
        for (String key : new String[] {"uid", "username", "nickname", "access_token"}) {
            user.put(key, account.get(key));
        }
        return ok(user);
    }

    /** The account with that username, else the one with that phone bound. */
    private Map<String, String> byName(String name) {
        if (blank(name)) {
            return null;
        }
        Map<String, String> byPhone = null;
        for (Map<String, String> account : accounts.values()) {
            if (name.equals(account.get("username"))) {
                return account;
            }
            if (name.equals(account.get("phone"))) {
                byPhone = account;
            }
        }
        return byPhone;
    }

    /** Query and form values, url-decoded; the values the SDK pre-encodes are decoded once more when decodeTwice. */
    private static Map<String, String> params(HttpExchange exchange, boolean decodeTwice) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String key = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.put(key, decodeTwice && PRE_ENCODED.contains(key) ? URLDecoder.decode(value, StandardCharsets.UTF_8) : value);
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private String code() {
        return String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
    }

    private String token() {
        return String.format(Locale.ROOT, "%032x", new BigInteger(128, random));
    }

    /** Passwords are compared as sent; an account without one matches none. */
    private static boolean matches(String sent, String stored) {
        return !blank(stored) && stored.equals(sent);
    }

    private static boolean blank(String s) {
        return s == null || s.isEmpty();
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Reply ok(Object data) {
        return new Reply(OK, "ok", data);
    }

    private static Reply fail(int ret, String msg) {
        return new Reply(ret, msg, null);
    }

    /** The body of every API answer. */
    private static final class Reply {
        final int ret;
        final String msg;
        final Object data;

        Reply(int ret, String msg, Object data) {
            this.ret = ret;
            this.msg = msg;
            this.data = data;
        }
    }
}
