// Stand-in for the app's own server (not available): the account endpoints and
// business-common/qiniutoken, in memory, over HTTP on this machine. AppServer.start() serves on the
// port of the setting youji.baseUrl (default http://localhost:18080/). Verification codes are printed,
// as the SMS they stand for. The newest app version is the setting youji.server.latestVersion.
package com.lanlevia.youji.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AppServer {
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, User> USERS = new HashMap<>();
    private static final Map<String, User> SESSIONS = new HashMap<>();
    private static final Map<String, String> CODES = new HashMap<>();
    private static HttpServer server;
    private static String baseUrl;
    private static long nextId = 1;

    private static final class User {
        long id;
        String phone;
        String password;
        String nickname;
        String token = "";
        int sex;
        Long birth;
        final List<Map<String, Object>> feedbacks = new ArrayList<>();
    }

    /** Starts serving once per process; returns the base url, also set as youji.baseUrl. */
    public static synchronized String start() throws IOException {
        if (server != null) {
            return baseUrl;
        }
        String configured = System.getProperty("youji.baseUrl");
        int port = configured == null ? 18080 : URI.create(configured).getPort();
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        } catch (BindException e) {
            if (configured != null) {
                // Already served on that port (by an earlier start in this process).
                return configured;
            }
            server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        }
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        System.setProperty("youji.baseUrl", baseUrl);
        server.createContext("/", AppServer::handle);
        server.start();
        System.out.println("[app server] serving " + baseUrl);
        return baseUrl;
    }

    /** The last code sent to the phone, as its SMS inbox would show it. */
    public static synchronized String sentCode(String phone) {
        return CODES.get(phone);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            parse(body.toString(StandardCharsets.UTF_8), params);
        }
        Object answer;
        synchronized (AppServer.class) {
            answer = answer(exchange.getRequestURI().getPath(), params);
        }
        int status = answer == null ? 404 : answer instanceof Integer ? (Integer) answer : 200;
        byte[] bytes = GSON.toJson(status == 200 ? answer : result(false, "HTTP " + status)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static Object answer(String path, Map<String, String> p) {
        String phone = p.getOrDefault("phone", "").trim();
        String password = p.getOrDefault("password", "");
        User user = SESSIONS.get(p.getOrDefault("token", ""));
        switch (path) {
            case "/account/code":
                if (!phone.matches("1\\d{10}")) {
                    return result(false, "请输入11位手机号");
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                CODES.put(phone, code);
                System.out.println("[app server] SMS to " + phone + ": 验证码 " + code);
                return result(true, "验证码已发送");
            case "/account/regist":
                if (USERS.containsKey(phone)) {
                    return result(false, "该手机号已注册");
                }
                if (!takeCode(phone, p.get("code"))) {
                    return result(false, "验证码错误");
                }
                if (password.isEmpty()) {
                    return result(false, "密码不能为空");
                }
                User created = new User();
                created.id = nextId++;
                created.phone = phone;
                created.password = password;
                created.nickname = "用户" + phone.substring(phone.length() - 4);
                Calendar today = Calendar.getInstance();
                today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                today.set(Calendar.MILLISECOND, 0);
                created.birth = today.getTimeInMillis();
                USERS.put(phone, created);
                return login(created, "注册成功");
            case "/account/findpassword":
                User found = USERS.get(phone);
                if (found == null) {
                    return result(false, "该手机号未注册");
                }
                if (!takeCode(phone, p.get("code"))) {
                    return result(false, "验证码错误");
                }
                if (password.isEmpty()) {
                    return result(false, "密码不能为空");
                }
                found.password = password;
                SESSIONS.remove(found.token);
                found.token = "";
                return result(true, "密码已重置，请重新登录");
            case "/account/login":
                User account = USERS.get(phone);
                if (account == null || !account.password.equals(password)) {
                    return result(false, "手机号或密码错误");
                }
                return login(account, "登录成功");
            case "/account/version":
                String latest = System.getProperty("youji.server.latestVersion", "1.0.0");
                Map<String, Object> version = result(true, "");
                version.put("hasNew", compareVersions(latest, p.getOrDefault("version", "")) > 0);
                version.put("version", latest);
                version.put("description", "版本 " + latest + " 已发布");
                version.put("url", baseUrl + "download/" + latest + ".apk");
                return version;
            case "/business-common/qiniutoken":
                Map<String, Object> upload = new HashMap<>();
                upload.put("token", qiniuToken());
                return upload;
            default:
                break;
        }
        if (!path.startsWith("/account/")) {
            return null;
        }
        if (user == null) {
            return path.equals("/account/feedbacks") ? (Object) 401 : result(false, "请先登录");
        }
        String value;
        switch (path) {
            case "/account/nickname":
                value = p.getOrDefault("nickname", "").trim();
                if (value.isEmpty()) {
                    return result(false, "昵称不能为空");
                }
                user.nickname = value;
                break;
            case "/account/sex":
                value = p.getOrDefault("sex", "");
                if (!value.matches("-1|0|1")) {
                    return result(false, "性别不对");
                }
                user.sex = Integer.parseInt(value);
                break;
            case "/account/birth":
                value = p.getOrDefault("birth", "");
                if (!value.matches("-?\\d+")) {
                    return result(false, "生日不对");
                }
                user.birth = Long.parseLong(value);
                break;
            case "/account/password":
                value = p.getOrDefault("newPassword", "");
                if (!user.password.equals(password)) {
                    return result(false, "原密码错误");
                }
                if (value.isEmpty()) {
                    return result(false, "新密码不能为空");
                }
                user.password = value;
                return result(true, "密码已修改");
            case "/account/feedback":
                value = p.getOrDefault("content", "").trim();
                if (value.isEmpty()) {
                    return result(false, "请填写反馈内容");
                }
                Map<String, Object> feedback = new LinkedHashMap<>();
                feedback.put("title", p.getOrDefault("title", ""));
                feedback.put("content", value);
                feedback.put("type", p.get("type"));
                feedback.put("callback", "");
                user.feedbacks.add(0, feedback);
                return result(true, "感谢反馈");
            case "/account/feedbacks":
                return user.feedbacks;
            default:
                return null;
        }
        Map<String, Object> changed = result(true, "修改成功");
        changed.put("data", value);
        return changed;
    }

    private static boolean takeCode(String phone, String code) {
        if (code == null || !code.equals(CODES.get(phone))) {
            return false;
        }
        CODES.remove(phone);
        return true;
    }

    private static Map<String, Object> login(User user, String msg) {
        SESSIONS.remove(user.token);
        user.token = UUID.randomUUID().toString();
        SESSIONS.put(user.token, user);
        Map<String, Object> info = result(true, msg);
        info.put("id", user.id);
        info.put("phone", user.phone);
        info.put("nickname", user.nickname);
        info.put("sex", user.sex);
        info.put("birth", user.birth);
        info.put("token", user.token);
        return info;
    }

    private static Map<String, Object> result(boolean result, String msg) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("result", result);
        map.put("msg", msg);
        return map;
    }

    /** Compares dotted versions number by number: 1.0.10 is newer than 1.0.9. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Long.compare(number(x, i), number(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static long number(String[] parts, int i) {
        return i < parts.length && parts[i].matches("\\d+") ? Long.parseLong(parts[i]) : 0;
    }

    /** An upload token as Qiniu makes it: accessKey:sign(policy):policy, valid for an hour. */
    private static String qiniuToken() {
        String policy = "{\"scope\":\"" + System.getProperty("youji.qiniu.bucket", "youji")
                + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String encoded = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(System.getProperty("youji.qiniu.secretKey", "local-secret")
                    .getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String sign = Base64.getUrlEncoder().encodeToString(mac.doFinal(encoded.getBytes(StandardCharsets.UTF_8)));
            return System.getProperty("youji.qiniu.accessKey", "local-access") + ":" + sign + ":" + encoded;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
