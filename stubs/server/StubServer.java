/*
 * Serves every request from one synchronized handler, so the in-memory maps and lists are touched
 * by one call at a time. A path first loses any ".html"; file downloads, multipart uploads and
 * payment notices are then answered directly. Every other call reads the query parameter "req" as
 * JSON whose "data" field is itself a JSON string, with an optional token beside it. Codes,
 * accounts, the card list, the recommended feed and complaints are handled in call, and every
 * other path goes to userCall with the user the token names. A Refused becomes code 1 with its
 * message under HTTP 200, an unknown token code 440 under HTTP 440, and any other runtime error
 * code 500, while success wraps the result as code 0 with a data field when there is one; ids for
 * users, dynamics, likes, orders, messages and files all come from one counter starting at 1000.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * STAND-IN for the app's own server, which can't be had here. It answers every call of
 * event/LoginServices from what the app has sent it, held in memory: picture and SMS codes (the
 * SMS "gateway" is its log), users, likes, visits, blacklists, dynamics, orders, system messages
 * and complaints. Payments are confirmed only through /other/aliPayNotify, which the billing
 * provider would call; the billing stand-in never pays.
 * <p>
 * Run: java -cp target/classes:gson.jar server.StubServer PORT (it listens on 127.0.0.1).
 */
public class StubServer {
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final Map<String, Integer> PLAN_DAYS = new HashMap<>();
    private static final Map<String, String> PLAN_PRICES = new HashMap<>();

    static {
        PLAN_DAYS.put("1", 0);
        PLAN_DAYS.put("2", 30);
        PLAN_DAYS.put("3", 90);
        PLAN_DAYS.put("4", 365);
        PLAN_PRICES.put("1", "9.9");
        PLAN_PRICES.put("2", "30");
        PLAN_PRICES.put("3", "68");
        PLAN_PRICES.put("4", "198");
    }

    /** Every code this server "sends": picture codes as a reader of the screen sees them, SMS codes. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    /** The path of each call received, in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private int nextId = 1000;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> imgCodes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Mark> likes = new ArrayList<>();
    private final List<Mark> visits = new ArrayList<>();
    private final List<Mark> blacks = new ArrayList<>();
    private final List<Dynamic> dynamics = new ArrayList<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    public final List<JsonObject> complaints = new CopyOnWriteArrayList<>();

    static class User {
        String userId, phone, password, token, rongToken;
        int sex;
        String nickName = "", headImg = "", regMoney = "0", endTime = "";
        String birthdayYear = "", birthdayMonth = "", birthdayDay = "";
        String province = "", city = "", area = "", work = "", introduction = "";
        String height = "", weight = "", education = "", marriage = "";
        List<String> publicImgs = new ArrayList<>();
        List<String> privateImgs = new ArrayList<>();
        List<JsonObject> messages = new ArrayList<>();
        Map<String, Long> lastRead = new HashMap<>();
    }

    /** A like, a visit or a blacklisting of one user by another. */
    static class Mark {
        final String from, to;
        final long time;

        Mark(String from, String to, long time) {
            this.from = from;
            this.to = to;
            this.time = time;
        }
    }

    static class Dynamic {
        String dynamicId, userId, content, time;
        long created;
        List<String> imgs;
        List<String[]> dz = new ArrayList<>();
        List<String[]> pl = new ArrayList<>();
    }

    static class Order {
        String orderId, userId, setMealId;
        boolean paid;
    }

    /** A refused request: the app shows its message. */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** A call that needs a user came with an unknown token. */
    static class UnknownToken extends RuntimeException {
    }

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("server stand-in on " + server.baseUrl());
    }

    private void say(String line) {
        log.add(line);
        System.out.println("[server] " + line);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replace(".html", "");
        calls.add(path);
        try {
            if (path.startsWith("/files/")) {
                byte[] file = files.get(path.substring("/files/".length()));
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
                return;
            }
            if (path.equals("/upload")) {
                answer(exchange, upload(exchange));
                return;
            }
            if (path.equals("/other/aliPayNotify")) {
                Order order = orders.get(query(exchange, "out_trade_no"));
                if (order == null) throw new Refused("订单不存在");
                confirm(order);
                answer(exchange, null);
                return;
            }
            JsonObject envelope = JsonParser.parseString(query(exchange, "req")).getAsJsonObject();
            JsonObject data = JsonParser.parseString(envelope.get("data").getAsString()).getAsJsonObject();
            String token = envelope.has("token") && !envelope.get("token").isJsonNull() ? envelope.get("token").getAsString() : "";
            answer(exchange, call(path, data, token));
        } catch (Refused refused) {
            JsonObject body = new JsonObject();
            body.addProperty("code", 1);
            body.addProperty("message", refused.getMessage());
            send(exchange, 200, body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (UnknownToken unknownToken) {
            JsonObject body = new JsonObject();
            body.addProperty("code", 440);
            body.addProperty("message", "登录已失效");
            send(exchange, 440, body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "{\"code\":500,\"message\":\"服务器错误\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object call(String path, JsonObject data, String token) {
        switch (path) {
            case "/code/imgCode":
                return imgCode();
            case "/code/regCode":
                return smsCode(data, "reg");
            case "/code/forgetCode":
                return smsCode(data, "forget");
            case "/code/loginCode":
                return smsCode(data, "login");
            case "/user/reg":
                return register(data);
            case "/user/passwordLogin": {
                User user = byPhone(str(data, "phone"));
                if (!user.password.equals(str(data, "password"))) throw new Refused("密码错误");
                return userInfo(user);
            }
            case "/user/codeLogin": {
                User user = byPhone(str(data, "phone"));
                useSmsCode("login", user.phone, str(data, "code"));
                return userInfo(user);
            }
            case "/user/forgetPassword": {
                User user = byPhone(str(data, "phone"));
                useSmsCode("forget", user.phone, str(data, "code"));
                if (str(data, "password").isEmpty()) throw new Refused("请输入新密码");
                user.password = str(data, "password");
                return null;
            }
            case "/user/JGLogin":
                throw new Refused("一键登录暂不可用，请使用手机号登录");
            case "/userList/indexList":
                return indexList(data, token);
            case "/dynamic/recommendDynamic":
                return feed(data, token, false);
            case "/complaint": {
                me(token);
                complaints.add(data);
                say("complaint from " + str(data, "phone") + ": " + str(data, "content"));
                return new JsonObject();
            }
            default:
                return userCall(path, data, me(token));
        }
    }

    private Object userCall(String path, JsonObject data, User me) {
        switch (path) {
            case "/user/getUserData":
                return userData(me, str(data, "userId"));
            case "/user/editUserData":
                edit(me, data);
                return null;
            case "/userList/insertLike":
                mark(likes, me, user(str(data, "userId")));
                return null;
            case "/userList/deleteLike":
                likes.removeIf(m -> m.from.equals(me.userId) && m.to.equals(str(data, "userId")));
                return null;
            case "/userList/meLikeList":
                return likeList(me, data, "meLike", likes, m -> m.from.equals(me.userId), true);
            case "/userList/likeMeList":
                return likeList(me, data, "likeMe", likes, m -> m.to.equals(me.userId), false);
            case "/userList/browseRecordList":
                return likeList(me, data, "browse", visits, m -> m.to.equals(me.userId), false);
            case "/userList/tjData":
                return tjData(me);
            case "/other/insertBlack":
                mark(blacks, me, user(str(data, "userId")));
                return null;
            case "/other/deleteBlack":
                blacks.removeIf(m -> m.from.equals(me.userId) && m.to.equals(str(data, "userId")));
                return null;
            case "/other/blackList": {
                JsonArray list = new JsonArray();
                for (Mark mark : newestFirst(blacks, m -> m.from.equals(me.userId))) {
                    list.add(brief(users.get(mark.to)));
                }
                JsonObject bean = new JsonObject();
                bean.add("dataList", list);
                return bean;
            }
            case "/dynamic/insertDynamic":
                return insertDynamic(me, data);
            case "/dynamic/followDynamic":
                return feed(data, me.token, true);
            case "/dynamic/userDynamic": {
                String userId = str(data, "userId").equals("0") ? me.userId : user(str(data, "userId")).userId;
                List<Dynamic> own = dynamics.stream().filter(d -> d.userId.equals(userId)).collect(Collectors.toList());
                Collections.reverse(own);
                return dynamicPage(own, me);
            }
            case "/dynamic/dz":
                return like(me, dynamic(str(data, "dynamicId")));
            case "/dynamic/dzDelete":
                for (Dynamic dynamic : dynamics) {
                    dynamic.dz.removeIf(dz -> dz[1].equals(str(data, "dynamicFabulousId")) && dz[0].equals(me.userId));
                }
                return null;
            case "/dynamic/pl": {
                Dynamic dynamic = dynamic(str(data, "dynamicId"));
                if (str(data, "content").isEmpty()) throw new Refused("评论内容不能为空");
                dynamic.pl.add(new String[]{me.userId, str(data, "content")});
                return null;
            }
            case "/other/aliPay":
                return order(me, str(data, "setMealId"));
            case "/other/systemInfoList": {
                JsonArray list = new JsonArray();
                for (int i = me.messages.size() - 1; i >= 0; i--) {
                    list.add(me.messages.get(i));
                }
                JsonObject bean = new JsonObject();
                bean.add("dataList", list);
                return bean;
            }
            case "/IM/sendIM": {
                User other = user(str(data, "userId"));
                JsonObject token = new JsonObject();
                String pair = me.userId.compareTo(other.userId) < 0 ? me.userId + "-" + other.userId : other.userId + "-" + me.userId;
                token.addProperty("token", "chat-" + pair);
                return token;
            }
            case "/IM/getIM": {
                JsonObject token = new JsonObject();
                token.addProperty("token", me.rongToken);
                return token;
            }
            default:
                throw new Refused("未知的请求: " + path);
        }
    }

    // ---- codes and accounts ----

    private JsonObject imgCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        String key = UUID.randomUUID().toString();
        imgCodes.put(key, code.toString());
        say("picture code " + key + ": " + code);
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x33, 0x33, 0x99));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(code.toString(), 16, 30);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JsonObject entity = new JsonObject();
        entity.addProperty("imgCode", Base64.getEncoder().encodeToString(png.toByteArray()));
        entity.addProperty("key", key);
        return entity;
    }

    private JsonObject smsCode(JsonObject data, String purpose) {
        String expected = imgCodes.remove(str(data, "key"));
        if (expected == null || !expected.equalsIgnoreCase(str(data, "imgCode"))) {
            throw new Refused("图形验证码错误");
        }
        String phone = str(data, "phone");
        if (purpose.equals("reg") && find(phone) != null) throw new Refused("该手机号已注册");
        if (!purpose.equals("reg")) byPhone(phone);
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(purpose + ":" + phone, code);
        say("SMS to " + phone + ": " + code);
        JsonObject entity = new JsonObject();
        entity.addProperty("verification", UUID.randomUUID().toString());
        return entity;
    }

    private void useSmsCode(String purpose, String phone, String code) {
        String expected = smsCodes.get(purpose + ":" + phone);
        if (expected == null || !expected.equals(code)) throw new Refused("短信验证码错误或已使用");
        smsCodes.remove(purpose + ":" + phone);
    }

    private JsonObject register(JsonObject data) {
        String phone = str(data, "phone");
        if (find(phone) != null) throw new Refused("该手机号已注册");
        useSmsCode("reg", phone, str(data, "code"));
        if (str(data, "password").isEmpty()) throw new Refused("请输入密码");
        User user = new User();
        user.userId = String.valueOf(nextId++);
        user.phone = phone;
        user.password = str(data, "password");
        user.token = UUID.randomUUID().toString();
        user.rongToken = UUID.randomUUID().toString();
        // Sign-up confirms the user is at least 18: the birth date stands at that age until the
        // user sets their own.
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -18);
        String[] date = day(born.getTime()).split("-");
        user.birthdayYear = date[0];
        user.birthdayMonth = date[1];
        user.birthdayDay = date[2];
        users.put(user.userId, user);
        post(user, "欢迎加入", "欢迎加入蜜遇，完善资料让更多人认识你。");
        return userInfo(user);
    }

    private User find(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) return user;
        }
        return null;
    }

    private User byPhone(String phone) {
        User user = find(phone);
        if (user == null) throw new Refused("该手机号未注册");
        return user;
    }

    private User me(String token) {
        for (User user : users.values()) {
            if (user.token.equals(token)) return user;
        }
        throw new UnknownToken();
    }

    private User optionalMe(String token) {
        try {
            return me(token);
        } catch (UnknownToken guest) {
            return null;
        }
    }

    private User user(String userId) {
        User user = users.get(userId);
        if (user == null) throw new Refused("用户不存在");
        return user;
    }

    private boolean member(User user) {
        return !user.endTime.isEmpty() && user.endTime.compareTo(day(new Date())) >= 0;
    }

    private JsonObject userInfo(User user) {
        JsonObject entity = new JsonObject();
        entity.addProperty("RONGToken", user.rongToken);
        entity.addProperty("token", user.token);
        entity.addProperty("nickName", user.nickName);
        entity.addProperty("headImg", user.headImg);
        entity.addProperty("hyFalg", member(user) ? 1 : 0);
        entity.addProperty("regMoney", user.regMoney);
        entity.addProperty("endTime", user.endTime);
        entity.addProperty("userId", user.userId);
        entity.addProperty("birthdayDay", user.birthdayDay);
        entity.addProperty("birthdayMonth", number(user.birthdayMonth));
        entity.addProperty("birthdayYear", number(user.birthdayYear));
        entity.addProperty("sex", user.sex);
        return entity;
    }

    private JsonObject userData(User me, String userId) {
        User user = userId.equals("0") ? me : user(userId);
        if (user != me) visits.add(new Mark(me.userId, user.userId, now()));
        JsonObject bean = new JsonObject();
        bean.addProperty("headImg", user.headImg);
        bean.addProperty("gzFalg", marked(likes, me.userId, user.userId) ? "1" : "0");
        bean.addProperty("gzNum", String.valueOf(likes.stream().filter(m -> m.from.equals(user.userId)).count()));
        bean.addProperty("likeMeNum", String.valueOf(likes.stream().filter(m -> m.to.equals(user.userId)).count()));
        List<Dynamic> own = dynamics.stream().filter(d -> d.userId.equals(user.userId)).collect(Collectors.toList());
        bean.addProperty("dtNum", String.valueOf(own.size()));
        JsonArray dtImgs = new JsonArray();
        own.forEach(d -> d.imgs.forEach(dtImgs::add));
        bean.add("dtImgs", dtImgs);
        bean.addProperty("introduction", user.introduction);
        bean.addProperty("sex", String.valueOf(user.sex));
        bean.addProperty("nickName", user.nickName);
        bean.addProperty("work", user.work);
        bean.addProperty("city", user.city);
        bean.addProperty("province", user.province);
        bean.addProperty("area", user.area);
        bean.addProperty("address", user.province + user.city + user.area);
        bean.addProperty("income", "");
        bean.addProperty("objective", "");
        bean.addProperty("endTime", user.endTime);
        bean.addProperty("birthdayYear", user.birthdayYear);
        bean.addProperty("birthdayMonth", user.birthdayMonth);
        bean.addProperty("birthdayDay", user.birthdayDay);
        bean.addProperty("marriage", user.marriage);
        bean.addProperty("height", user.height);
        bean.addProperty("weight", user.weight);
        bean.addProperty("education", user.education);
        bean.addProperty("privateFalg", user == me || member(me) ? "1" : "0");
        bean.add("publicImgs", gson.toJsonTree(user.publicImgs));
        bean.add("privateImgs", gson.toJsonTree(user.privateImgs));
        return bean;
    }

    private void edit(User me, JsonObject data) {
        if (data.has("sex")) me.sex = data.get("sex").getAsInt();
        if (data.has("nickName")) me.nickName = str(data, "nickName");
        if (data.has("headImg")) me.headImg = str(data, "headImg");
        if (data.has("birthdayYear")) me.birthdayYear = str(data, "birthdayYear");
        if (data.has("birthdayMonth")) me.birthdayMonth = str(data, "birthdayMonth");
        if (data.has("birthdayDay")) me.birthdayDay = str(data, "birthdayDay");
        if (data.has("province")) me.province = str(data, "province");
        if (data.has("city")) me.city = str(data, "city");
        if (data.has("area")) me.area = str(data, "area");
        if (data.has("work")) me.work = str(data, "work");
        if (data.has("introduction")) me.introduction = str(data, "introduction");
        if (data.has("height")) me.height = str(data, "height");
        if (data.has("weight")) me.weight = str(data, "weight");
        if (data.has("education")) me.education = str(data, "education");
        if (data.has("marriage")) me.marriage = str(data, "marriage");
        if (data.has("publicImgs")) me.publicImgs = split(str(data, "publicImgs"));
        if (data.has("privateImgs")) me.privateImgs = split(str(data, "privateImgs"));
    }

    // ---- cards, likes and lists ----

    private boolean marked(List<Mark> marks, String from, String to) {
        return marks.stream().anyMatch(m -> m.from.equals(from) && m.to.equals(to));
    }

    /** A like or blacklisting of one user by another, made once. */
    private void mark(List<Mark> marks, User from, User to) {
        if (!marked(marks, from.userId, to.userId)) {
            marks.add(new Mark(from.userId, to.userId, now()));
        }
    }

    private boolean blocked(String a, String b) {
        return marked(blacks, a, b) || marked(blacks, b, a);
    }

    private JsonObject indexList(JsonObject data, String token) {
        User me = optionalMe(token);
        int sex = data.has("sex") ? data.get("sex").getAsInt() : 0;
        JsonArray list = new JsonArray();
        for (User user : users.values()) {
            if (me != null && (user == me || blocked(me.userId, user.userId))) continue;
            if (sex != 0 && user.sex == sex) continue;
            JsonObject card = new JsonObject();
            card.addProperty("userId", user.userId);
            card.addProperty("nickName", user.nickName);
            card.addProperty("sex", String.valueOf(user.sex));
            card.addProperty("birthdayYear", user.birthdayYear);
            card.addProperty("city", user.city);
            card.addProperty("imgUrl", user.publicImgs.isEmpty() ? user.headImg : user.publicImgs.get(0));
            card.addProperty("imgUrlNum", String.valueOf(user.publicImgs.size()));
            card.add("imgUrls", gson.toJsonTree(user.publicImgs));
            list.add(card);
        }
        JsonObject bean = new JsonObject();
        bean.add("typeList", list);
        return bean;
    }

    private List<Mark> newestFirst(List<Mark> marks, Predicate<Mark> which) {
        List<Mark> found = marks.stream().filter(which).collect(Collectors.toList());
        Collections.reverse(found);
        return found;
    }

    private JsonObject brief(User user) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", user.userId);
        row.addProperty("nickName", user.nickName);
        row.addProperty("headImg", user.headImg);
        row.addProperty("city", user.city);
        row.addProperty("birthdayYear", user.birthdayYear);
        row.addProperty("introduction", user.introduction);
        return row;
    }

    /** One page of the users that a like or visit list names, each once, newest first. */
    private JsonObject likeList(User me, JsonObject data, String name, List<Mark> marks, Predicate<Mark> which, boolean byTarget) {
        List<String> ids = new ArrayList<>();
        for (Mark mark : newestFirst(marks, which)) {
            String id = byTarget ? mark.to : mark.from;
            if (!ids.contains(id) && !blocked(me.userId, id)) ids.add(id);
        }
        me.lastRead.put(name, now());
        JsonArray list = new JsonArray();
        for (String id : page(ids, data)) {
            list.add(brief(users.get(id)));
        }
        JsonObject bean = new JsonObject();
        bean.add("typeList", list);
        return bean;
    }

    private JsonObject tjData(User me) {
        JsonObject bean = new JsonObject();
        count(bean, me, "likeMe", likes, m -> m.to.equals(me.userId), false);
        count(bean, me, "meLike", likes, m -> m.from.equals(me.userId), true);
        count(bean, me, "browse", visits, m -> m.to.equals(me.userId), false);
        return bean;
    }

    private void count(JsonObject bean, User me, String name, List<Mark> marks, Predicate<Mark> which, boolean byTarget) {
        long since = me.lastRead.getOrDefault(name, 0L);
        List<String> all = new ArrayList<>();
        List<String> fresh = new ArrayList<>();
        for (Mark mark : marks) {
            if (!which.test(mark)) continue;
            String id = byTarget ? mark.to : mark.from;
            if (!all.contains(id)) all.add(id);
            if (mark.time > since && !fresh.contains(id)) fresh.add(id);
        }
        String capital = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        bean.addProperty(name + "Num", String.valueOf(all.size()));
        bean.addProperty("new" + capital + "Num", String.valueOf(fresh.size()));
    }

    // ---- dynamics ----

    private Object insertDynamic(User me, JsonObject data) {
        if (str(data, "content").isEmpty() && str(data, "imgs").isEmpty()) throw new Refused("请输入动态内容");
        Dynamic dynamic = new Dynamic();
        dynamic.dynamicId = String.valueOf(nextId++);
        dynamic.userId = me.userId;
        dynamic.content = str(data, "content");
        dynamic.imgs = split(str(data, "imgs"));
        dynamic.created = now();
        dynamic.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(dynamic.created));
        dynamics.add(dynamic);
        return null;
    }

    private Dynamic dynamic(String dynamicId) {
        for (Dynamic dynamic : dynamics) {
            if (dynamic.dynamicId.equals(dynamicId)) return dynamic;
        }
        throw new Refused("动态不存在");
    }

    private JsonObject like(User me, Dynamic dynamic) {
        String id = null;
        for (String[] dz : dynamic.dz) {
            if (dz[0].equals(me.userId)) id = dz[1];
        }
        if (id == null) {
            id = String.valueOf(nextId++);
            dynamic.dz.add(new String[]{me.userId, id});
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("dynamicFabulousId", id);
        return bean;
    }

    /** The recommended feed (the other sex and my own), or the dynamics of the users I like. */
    private JsonObject feed(JsonObject data, String token, boolean followed) {
        User me = optionalMe(token);
        int sex = data.has("sex") && !str(data, "sex").isEmpty() ? data.get("sex").getAsInt() : 0;
        List<Dynamic> found = new ArrayList<>();
        for (Dynamic dynamic : dynamics) {
            User author = users.get(dynamic.userId);
            boolean mine = me != null && author == me;
            if (me != null && blocked(me.userId, author.userId)) continue;
            if (followed && !marked(likes, me.userId, author.userId)) continue;
            if (!mine && sex != 0 && author.sex == sex) continue;
            if (!within(age(author), str(data, "ageMin"), str(data, "ageMax"))) continue;
            if (!within(author.height, str(data, "heightMin"), str(data, "heightMax"))) continue;
            if (!within(author.weight, str(data, "weightMin"), str(data, "weightMax"))) continue;
            if (str(data, "hyFalg").equals("0") && !member(author)) continue;
            if (str(data, "img").equals("0") && dynamic.imgs.isEmpty()) continue;
            if (str(data, "lookMe").equals("0") && (me == null || !marked(visits, author.userId, me.userId))) continue;
            if (str(data, "likeMe").equals("0") && (me == null || !marked(likes, author.userId, me.userId))) continue;
            if (!str(data, "marriage").isEmpty() && !str(data, "marriage").equals(author.marriage)) continue;
            found.add(dynamic);
        }
        if (str(data, "sort").equals("2")) {
            found.sort((a, b) -> Long.compare(b.created, a.created));
        }
        return dynamicPage(page(found, data), me);
    }

    private String age(User user) {
        return user.birthdayYear.isEmpty() ? "" : String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(user.birthdayYear));
    }

    /** An empty bound is no bound; a bound on a value the user left empty leaves the user out. */
    private boolean within(String value, String min, String max) {
        if (min.isEmpty() && max.isEmpty()) return true;
        if (value.isEmpty()) return false;
        double v = Double.parseDouble(value);
        return (min.isEmpty() || v >= Double.parseDouble(min)) && (max.isEmpty() || v <= Double.parseDouble(max));
    }

    private JsonObject dynamicPage(List<Dynamic> page, User viewer) {
        JsonArray list = new JsonArray();
        for (Dynamic dynamic : page) {
            User author = users.get(dynamic.userId);
            JsonObject row = new JsonObject();
            row.addProperty("dynamicId", dynamic.dynamicId);
            row.addProperty("userId", author.userId);
            row.addProperty("nickName", author.nickName);
            row.addProperty("headImg", author.headImg);
            row.addProperty("sex", String.valueOf(author.sex));
            row.addProperty("birthdayYear", author.birthdayYear);
            row.addProperty("birthdayMonth", author.birthdayMonth);
            row.addProperty("birthdayDay", author.birthdayDay);
            row.addProperty("hyFalg", member(author) ? "1" : "0");
            row.addProperty("likeFalg", viewer != null && marked(likes, viewer.userId, author.userId) ? "1" : "0");
            row.addProperty("content", dynamic.content);
            row.addProperty("time", dynamic.time);
            row.add("imgs", gson.toJsonTree(dynamic.imgs));
            JsonArray dzList = new JsonArray();
            for (String[] dz : dynamic.dz) {
                JsonObject like = new JsonObject();
                like.addProperty("userId", dz[0]);
                like.addProperty("dynamicFabulousId", dz[1]);
                dzList.add(like);
            }
            row.add("dzList", dzList);
            JsonArray plList = new JsonArray();
            for (String[] pl : dynamic.pl) {
                User writer = users.get(pl[0]);
                JsonObject comment = new JsonObject();
                comment.addProperty("nickName", writer.nickName);
                comment.addProperty("headImg", writer.headImg);
                comment.addProperty("content", pl[1]);
                plList.add(comment);
            }
            row.add("plList", plList);
            list.add(row);
        }
        JsonObject bean = new JsonObject();
        bean.add("typeList", list);
        return bean;
    }

    // ---- payments and messages ----

    private JsonObject order(User me, String setMealId) {
        if (!PLAN_DAYS.containsKey(setMealId)) throw new Refused("套餐不存在");
        Order order = new Order();
        order.orderId = String.valueOf(nextId++);
        order.userId = me.userId;
        order.setMealId = setMealId;
        orders.put(order.orderId, order);
        JsonObject bean = new JsonObject();
        bean.addProperty("aliPay", "out_trade_no=" + order.orderId + "&total_amount=" + PLAN_PRICES.get(setMealId)
                + "&subject=setMeal" + setMealId);
        return bean;
    }

    /** What the billing provider's notice does: the order's plan takes effect once. */
    private void confirm(Order order) {
        if (order.paid) return;
        order.paid = true;
        User user = users.get(order.userId);
        if (order.setMealId.equals("1")) {
            user.regMoney = PLAN_PRICES.get("1");
            post(user, "支付成功", "您已成功加入。");
            return;
        }
        Calendar end = Calendar.getInstance();
        if (member(user)) {
            try {
                end.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(user.endTime));
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        end.add(Calendar.DAY_OF_YEAR, PLAN_DAYS.get(order.setMealId));
        user.endTime = day(end.getTime());
        post(user, "支付成功", "您的会员有效期至" + user.endTime + "。");
    }

    private void post(User user, String title, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("systemInfoId", String.valueOf(nextId++));
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("sourceMaterialId", "");
        message.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        user.messages.add(message);
    }

    // ---- uploads ----

    /** Keeps the multipart part "img" and answers the address this server serves it back at. */
    private JsonObject upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) throw new Refused("请选择图片");
        byte[] body = readAll(exchange.getRequestBody());
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String mark = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(mark))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"img\"")) continue;
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String name = (nextId++) + ".png";
            files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            JsonObject bean = new JsonObject();
            bean.addProperty("imgUrl", baseUrl() + "files/" + name);
            return bean;
        }
        throw new Refused("请选择图片");
    }

    // ---- plumbing ----

    private <T> List<T> page(List<T> all, JsonObject data) {
        int size = data.has("pageSize") && !str(data, "pageSize").isEmpty() ? data.get("pageSize").getAsInt() : all.size();
        int num = data.has("pageNum") && !str(data, "pageNum").isEmpty() ? data.get("pageNum").getAsInt() : 1;
        int from = Math.min(all.size(), (num - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private long last;

    /** Strictly increasing, so that marks made in one millisecond keep their order. */
    private long now() {
        last = Math.max(last + 1, System.currentTimeMillis());
        return last;
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static List<String> split(String joined) {
        List<String> parts = new ArrayList<>();
        for (String part : joined.split(",")) {
            if (!part.trim().isEmpty()) parts.add(part.trim());
        }
        return parts;
    }

    private static int number(String value) {
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private static String str(JsonObject data, String key) {
        JsonElement value = data.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String query(HttpExchange exchange, String name) {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    try {
                        return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    } catch (java.io.UnsupportedEncodingException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new Refused("缺少参数 " + name);
    }

    private void answer(HttpExchange exchange, Object data) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("message", "成功");
        if (data != null) body.add("data", (JsonElement) data);
        send(exchange, 200, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
