/*
 * Stand-in for the app's backend (the real service can't be had here). A small HTTP server on the
 * JDK's HttpServer, JDK only, state in memory; it listens on 127.0.0.1 only.
 *   by hand:   java stubs/backend/com/ai/dog/backend/BackendStub.java [port]   (default 8866)
 *   in tests:  int port = BackendStub.start(0); ... BackendStub.stop();
 * Every /api/<name> call is a POST of a JSON object (the token in the Authorization header) and
 * answers {"code":0,"msg":"ok","data":...}; a code other than 0 is an error whose msg is shown.
 * It keeps users (visitor by device id, phone, WeChat code), tokens, real-name, membership, free
 * uses, violations and bans, the config flags, membership packages and orders, verify codes, the
 * sensitive words, the comment entries and the feedback, and serves the agreement pages. The chat
 * endpoint stands in for the language model: it composes a plain reply from the last user message.
 * Orders are paid only through /api/payNotify, which only test code calls.
 */
package com.ai.dog.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendStub {
    private static final long DAY = 24L * 3600 * 1000;
    private static final SecureRandom random = new SecureRandom();

    static class User {
        String userId, deviceId, phone, wxOpenId, nikeName, countDay;
        boolean visitor, realName;
        long memberEnd;
        int aiChatCount, aiAssistantCount, violationCount;
        Long banTime;
    }

    static class Order {
        String orderId, userId;
        int buyType, payType;
        Object[] pkg;
        boolean paid;
    }

    /** An error answered with this code and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static HttpServer server;
    private static ExecutorService executor;
    private static Map<String, User> users;
    private static Map<String, String> tokens;
    private static Map<String, Object[]> verifyCodes;
    private static Map<String, Order> orders;
    private static Map<String, String> config;
    private static List<Map<String, Object>> feedback;
    private static List<String> barrage;
    private static List<String> sensitiveWords;
    private static boolean serverBanSwitch;
    private static long banMillis;
    private static int nextId;
    private static String lastOrderId;
    /** type, memDesc, todayPrice (cents), originalPrice (cents), days; type 4 is the featured one. */
    private static final Object[][] PACKAGES = {
            {1, "3天试用会员", 100, 300, 3},
            {2, "1个月会员", 1990, 3000, 30},
            {3, "1季会员", 4990, 9000, 90},
            {4, "1年会员", 9990, 36500, 365},
    };

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }

    /** Starts with fresh state on the given port (0 = any free one) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        users = new LinkedHashMap<>();
        tokens = new HashMap<>();
        verifyCodes = new HashMap<>();
        orders = new LinkedHashMap<>();
        config = new LinkedHashMap<>();
        for (String flag : new String[]{"value", "splashStatus", "infoStreamAd", "openScreenAd", "insertScreenAd", "videoAd"}) {
            config.put(flag, "0");
        }
        feedback = new ArrayList<>();
        barrage = new ArrayList<>(Arrays.asList("张**", "李**", "王**", "赵**", "陈**", "刘**"));
        sensitiveWords = new ArrayList<>(Arrays.asList("赌博", "毒品", "诈骗", "色情", "暴恐"));
        serverBanSwitch = false;
        banMillis = 10 * 60 * 1000L;
        nextId = 10000;
        lastOrderId = null;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendStub::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend-stub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    // Settings a test may change.
    public static synchronized void setServerBanSwitch(boolean on) {
        serverBanSwitch = on;
    }

    public static synchronized void setBanMillis(long millis) {
        banMillis = millis;
    }

    /** One of value, splashStatus, infoStreamAd, openScreenAd, insertScreenAd, videoAd: "0" on, "1" off. */
    public static synchronized void setConfig(String flag, String value) {
        config.put(flag, value);
    }

    public static synchronized String lastOrderId() {
        return lastOrderId;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        int status = 200;
        String out;
        try {
            if (path.equals("/privacy") || path.equals("/agreement") || path.equals("/vip_agreement")) {
                type = "text/html; charset=utf-8";
                out = page(path.substring(1));
            } else if (path.startsWith("/api/")) {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                @SuppressWarnings("unchecked")
                Map<String, Object> in = text.isBlank() ? new HashMap<>() : (Map<String, Object>) parse(text);
                String token = exchange.getRequestHeaders().getFirst("Authorization");
                Object data;
                synchronized (BackendStub.class) {
                    data = api(path.substring(5), in, token);
                }
                out = reply(0, "ok", data);
            } else {
                status = 404;
                out = reply(404, "not found", null);
            }
        } catch (Fail f) {
            out = reply(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            status = 400;
            out = reply(400, "请求有误：" + e.getMessage(), null);
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String reply(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return json(map);
    }

    private static Object api(String name, Map<String, Object> in, String token) {
        long now = System.currentTimeMillis();
        switch (name) {
            case "config":
                return config;
            case "login": {
                String deviceId = text(in, "deviceId");
                User user = null;
                for (User u : users.values()) {
                    if (u.visitor && !deviceId.isEmpty() && deviceId.equals(u.deviceId)) user = u;
                }
                if (user == null) {
                    user = newUser(true);
                    user.deviceId = deviceId;
                    user.nikeName = "游客" + user.userId;
                }
                return login(user);
            }
            case "verifyCode": {
                String phone = text(in, "phone");
                if (!phone.matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
                String code = String.format("%06d", random.nextInt(1000000));
                verifyCodes.put(phone, new Object[]{code, now + 5 * 60 * 1000L});
                return code;
            }
            case "loginByPhone": {
                String phone = text(in, "phone");
                Object[] sent = verifyCodes.get(phone);
                if (sent == null || (long) sent[1] < now || !sent[0].equals(text(in, "code"))) {
                    throw new Fail(2, "验证码错误或已过期");
                }
                verifyCodes.remove(phone);
                User user = find(u -> phone.equals(u.phone));
                if (user == null) {
                    user = newUser(false);
                    user.phone = phone;
                    user.nikeName = "用户" + phone.substring(7);
                }
                user.realName = true;
                return login(user);
            }
            case "loginByWx": {
                String code = text(in, "code");
                if (code.isEmpty()) throw new Fail(3, "微信授权失败");
                // No WeChat server here: each authorization code stands for one WeChat account.
                String openId = "wx_" + code;
                // WeChat issues a new, single-use code for each authorization and a returning
                // account keeps the same openid. Here the code itself is the account key, so each
                // new code creates another user and only a reused code finds the earlier one.
                User user = find(u -> openId.equals(u.wxOpenId));
                if (user == null) {
                    user = newUser(false);
                    user.wxOpenId = openId;
                    user.nikeName = "微信用户" + user.userId;
                }
                return login(user);
            }
            case "userInfo": {
                User user = auth(token);
                String userId = text(in, "userId");
                if (!userId.isEmpty() && !userId.equals(user.userId)) throw new Fail(403, "用户信息不匹配");
                return userMap(user, now);
            }
            case "idCardCheck": {
                User user = auth(token);
                boolean passed = !text(in, "name").isBlank() && idCardValid(text(in, "idCard"));
                if (passed) user.realName = true;
                return Map.of("result", passed ? "1" : "0");
            }
            case "bulletScreens": {
                List<Object> list = new ArrayList<>();
                for (String nikeName : barrage) list.add(Map.of("nikeName", nikeName, "iconPath", ""));
                return list;
            }
            case "memberDetail": {
                List<Object> list = new ArrayList<>();
                for (Object[] p : PACKAGES) {
                    list.add(Map.of("type", p[0], "memDesc", p[1], "todayPrice", p[2], "originalPrice", p[3]));
                }
                return list;
            }
            case "memberBuy":
                return memberBuy(auth(token), in, now);
            // WeChat Pay and Alipay send payment notices signed by the provider, and those
            // signatures are checked. This call carries no signature, and it needs only an orderId
            // and no token.
            case "payNotify": {
                Order order = orders.get(text(in, "orderId"));
                if (order == null) throw new Fail(4, "订单不存在");
                User user = users.get(order.userId);
                if (!order.paid && user != null) {
                    order.paid = true;
                    user.memberEnd = Math.max(now, user.memberEnd) + (int) order.pkg[4] * DAY;
                    barrage.add(0, user.nikeName.charAt(0) + "**");
                }
                return Map.of("orderId", order.orderId, "paid", order.paid);
            }
            case "deleteUser": {
                User user = auth(token);
                users.remove(user.userId);
                tokens.values().removeIf(user.userId::equals);
                return null;
            }
            case "reportAiType": {
                User user = auth(token);
                int type = number(in, "type");
                if (type != 2 && type != 3) throw new Fail(1, "未知类型");
                refreshCounts(user);
                if (!isVip(user, now)) {
                    if (type == 2) user.aiChatCount = Math.max(0, user.aiChatCount - 1);
                    else user.aiAssistantCount = Math.max(0, user.aiAssistantCount - 1);
                }
                return null;
            }
            case "reportViolation": {
                User user = auth(token);
                user.violationCount++;
                if (serverBanSwitch) user.banTime = now + banMillis;
                return null;
            }
            case "sensitiveWords":
                return String.join("\r\n", sensitiveWords);
            case "suggestion": {
                String content = text(in, "content").trim();
                if (content.isEmpty()) throw new Fail(1, "反馈内容不能为空");
                String userId = token == null ? null : tokens.get(token);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", userId);
                row.put("content", content);
                row.put("contact", text(in, "contact"));
                row.put("time", now);
                feedback.add(row);
                return null;
            }
            case "chat":
                return chat(in);
            default:
                throw new Fail(404, "未知接口");
        }
    }

    private interface Match {
        boolean test(User user);
    }

    private static User find(Match match) {
        for (User u : users.values()) {
            if (match.test(u)) return u;
        }
        return null;
    }

    private static User newUser(boolean visitor) {
        User user = new User();
        user.userId = String.valueOf(++nextId);
        user.visitor = visitor;
        users.put(user.userId, user);
        refreshCounts(user);
        return user;
    }

    private static Map<String, Object> login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.userId);
        return Map.of("authorization", token, "userId", user.userId);
    }

    private static User auth(String token) {
        User user = token == null ? null : users.get(tokens.get(token));
        if (user == null) throw new Fail(401, "登录已失效，请重新登录");
        return user;
    }

    /** One free chat and one free assistant use a day. */
    private static void refreshCounts(User user) {
        String today = LocalDate.now().toString();
        if (!today.equals(user.countDay)) {
            user.countDay = today;
            user.aiChatCount = 1;
            user.aiAssistantCount = 1;
        }
    }

    private static boolean isVip(User user, long now) {
        return user.memberEnd > now;
    }

    private static Map<String, Object> userMap(User user, long now) {
        refreshCounts(user);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("nikeName", user.nikeName);
        map.put("iconPath", "");
        map.put("visitor", user.visitor);
        map.put("testUser", false);
        map.put("realName", user.realName);
        map.put("serverBanSwitch", serverBanSwitch);
        map.put("memberStatus", isVip(user, now) ? "1" : "0");
        map.put("memberEnd", user.memberEnd);
        map.put("banTime", user.banTime);
        map.put("aiChatCount", user.aiChatCount);
        map.put("aiAssistantCount", user.aiAssistantCount);
        map.put("violationCount", user.violationCount);
        return map;
    }

    private static Object memberBuy(User user, Map<String, Object> in, long now) {
        if (user.visitor) throw new Fail(5, "请先登录");
        int payType = number(in, "payType");
        if (payType != 0 && payType != 1) throw new Fail(1, "不支持的支付方式");
        int type = number(in, "type");
        Object[] pkg = null;
        for (Object[] p : PACKAGES) {
            if ((int) p[0] == type) pkg = p;
        }
        if (pkg == null) throw new Fail(1, "套餐不存在");
        Order order = new Order();
        order.orderId = "AD" + now + orders.size();
        order.userId = user.userId;
        order.buyType = number(in, "buyType");
        order.payType = payType;
        order.pkg = pkg;
        orders.put(order.orderId, order);
        lastOrderId = order.orderId;
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("orderId", order.orderId);
        String amount = String.format("%.2f", (int) pkg[2] / 100.0);
        if (payType == 0) {
            pay.put("appid", "YOUR_WECHAT_APP_ID");
            pay.put("partnerid", "standin-merchant");
            pay.put("prepayid", "prepay_" + order.orderId);
            pay.put("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            pay.put("timestamp", String.valueOf(now / 1000));
            pay.put("package", "Sign=WXPay");
            // WeChat Pay builds its sign from the sorted parameters with the merchant's API key.
            // This is an unkeyed SHA-256 of the map's text, and prepayid is made locally rather
            // than obtained from WeChat's unified order.
            pay.put("sign", sign(pay.toString()));
        } else {
            String orderString = "app_id=standin&out_trade_no=" + order.orderId + "&total_amount=" + amount
                    + "&subject=" + URLEncoder.encode((String) pkg[1], StandardCharsets.UTF_8);
            // Alipay order strings are signed with the merchant's RSA private key. This sign is an
            // unkeyed SHA-256 hex of the text, and app_id is a fixed value.
            pay.put("orderString", orderString + "&sign=" + sign(orderString));
        }
        return pay;
    }

    private static String sign(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Eighteen characters, the last the ISO 7064 check character of the first seventeen digits. */
    private static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    @SuppressWarnings("unchecked")
    private static Object chat(Map<String, Object> in) {
        Object messages = in.get("messages");
        if (!(messages instanceof List) || ((List<Object>) messages).isEmpty()) throw new Fail(1, "消息为空");
        String last = null;
        for (Object m : (List<Object>) messages) {
            String content = text((Map<String, Object>) m, "content");
            for (String word : sensitiveWords) {
                if (content.contains(word)) throw new Fail(1001, "输入内容涉及敏感内容");
            }
            if ("user".equals(text((Map<String, Object>) m, "role"))) last = content;
        }
        if (last == null) throw new Fail(1, "没有用户消息");
        return Map.of("content", compose(last));
    }

    /** A plain answer built from the message: it restates the request and answers it. */
    static String compose(String message) {
        String text = message.trim().replaceAll("[？?。！!.，,\\s]+$", "");
        if (text.isEmpty()) return "你还没有输入内容，请把想问的问题告诉我。";
        String topic = text.length() > 40 ? text.substring(0, 40) + "…" : text;
        List<String> keys = new ArrayList<>();
        Matcher matcher = Pattern.compile("\\[([^\\]]+)\\]").matcher(text);
        while (matcher.find()) keys.addAll(Arrays.asList(matcher.group(1).split("[,，、/]")));
        if (text.contains("写") || text.contains("创作") || !keys.isEmpty()) {
            String subject = keys.isEmpty() ? topic : String.join("、", keys);
            if (keys.isEmpty()) keys.addAll(Collections.nCopies(4, "这个主题"));
            String[] frames = {"开头先写%s，用一个具体的画面把读者带进来。", "接着围绕%s展开，让人物在冲突中做出选择。",
                    "再借%s推动情节，给出一个意料之外又合乎情理的转折。", "最后回到%s，留下一点余味。"};
            StringBuilder piece = new StringBuilder("好的，这是围绕“" + subject + "”的写作思路：\n");
            for (int i = 0; i < keys.size(); i++) {
                piece.append(String.format(frames[Math.min(i, frames.length - 1)], keys.get(i))).append('\n');
            }
            return piece.append("如果需要调整篇幅或风格，告诉我具体要求即可。").toString();
        }
        if (text.matches("^(你好|您好|hi|hello|嗨)[呀啊!！]*$")) {
            return "你好！我收到了你的问候“" + text + "”。有什么想聊的，直接告诉我吧。";
        }
        if ((text.contains("怎么") && !text.contains("怎么样")) || text.contains("如何")) {
            return "你想知道“" + topic + "”。建议先明确目标，再把它拆成几个小步骤逐一完成，每完成一步就检查一下结果，遇到卡住的地方再具体问我。";
        }
        if (text.contains("为什么")) {
            return "关于“" + topic + "”的原因，通常不止一个：先看直接的起因，再看背后的条件，两者结合往往就是答案。";
        }
        if (message.trim().matches(".*([？?]|吗|呢|什么|哪|几)$") || text.contains("什么")) {
            return "你问的是“" + topic + "”。简单来说，这要看具体情况；如果能补充更多细节，我可以回答得更具体。";
        }
        return "你说的是“" + topic + "”。我明白了，可以从目标、做法和结果三个方面来考虑，需要的话我们一条一条展开。";
    }

    private static String page(String name) {
        String title;
        String body;
        if (name.equals("privacy")) {
            title = "隐私政策";
            body = "<p>我们只收集提供服务所需的信息：设备标识（用于游客登录）、手机号（用于登录和实名）、"
                    + "以及你主动提交的对话内容和反馈。</p><p>这些信息仅用于提供和改进服务，不会出售给第三方。"
                    + "你可以在“我的-设置”中注销账号，注销后相关数据将被删除。</p>";
        } else if (name.equals("agreement")) {
            title = "用户协议";
            body = "<p>使用本应用即表示你同意遵守法律法规，不发布违法、违规或侵犯他人权益的内容。</p>"
                    + "<p>AI生成的内容仅供参考。违规使用可能导致禁言或停止服务。</p>";
        } else {
            title = "会员服务协议";
            body = "<p>会员在有效期内可无限次使用AI对话和AI助手。会员期限自支付成功起计算，到期后自动失效。</p>"
                    + "<p>虚拟商品一经购买，除法律规定外不予退款。</p>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + body + "</body></html>";
    }

    private static String text(Map<String, Object> in, String key) {
        Object value = in.get(key);
        return value == null ? "" : value.toString();
    }

    private static int number(Map<String, Object> in, String key) {
        Object value = in.get(key);
        if (!(value instanceof Number)) throw new Fail(1, "缺少参数 " + key);
        return ((Number) value).intValue();
    }

    // A minimal JSON reader and writer (objects, arrays, strings, numbers, true, false, null).

    static Object parse(String s) {
        int[] pos = {0};
        Object value = read(s, pos);
        skip(s, pos);
        if (pos[0] != s.length()) throw new IllegalArgumentException("JSON 结尾有多余内容");
        return value;
    }

    private static void skip(String s, int[] pos) {
        while (pos[0] < s.length() && Character.isWhitespace(s.charAt(pos[0]))) pos[0]++;
    }

    private static Object read(String s, int[] pos) {
        skip(s, pos);
        if (pos[0] >= s.length()) throw new IllegalArgumentException("JSON 不完整");
        char c = s.charAt(pos[0]);
        if (c == '{' || c == '[') {
            boolean object = c == '{';
            Map<String, Object> map = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();
            pos[0]++;
            skip(s, pos);
            if (s.charAt(pos[0]) == (object ? '}' : ']')) {
                pos[0]++;
                return object ? map : list;
            }
            while (true) {
                if (object) {
                    Object key = read(s, pos);
                    skip(s, pos);
                    if (!(key instanceof String) || s.charAt(pos[0]++) != ':') throw new IllegalArgumentException("JSON 对象格式错误");
                    map.put((String) key, read(s, pos));
                } else {
                    list.add(read(s, pos));
                }
                skip(s, pos);
                char next = s.charAt(pos[0]++);
                if (next == (object ? '}' : ']')) return object ? map : list;
                if (next != ',') throw new IllegalArgumentException("JSON 缺少逗号");
            }
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            pos[0]++;
            while (true) {
                char ch = s.charAt(pos[0]++);
                if (ch == '"') return b.toString();
                if (ch != '\\') {
                    b.append(ch);
                    continue;
                }
                char e = s.charAt(pos[0]++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u':
                        b.append((char) Integer.parseInt(s.substring(pos[0], pos[0] + 4), 16));
                        pos[0] += 4;
                        break;
                    default: b.append(e);
                }
            }
        }
        for (String word : new String[]{"true", "false", "null"}) {
            if (s.startsWith(word, pos[0])) {
                pos[0] += word.length();
                return word.equals("null") ? null : Boolean.valueOf(word);
            }
        }
        int start = pos[0];
        while (pos[0] < s.length() && "+-.eE0123456789".indexOf(s.charAt(pos[0])) >= 0) pos[0]++;
        String number = s.substring(start, pos[0]);
        if (number.isEmpty()) throw new IllegalArgumentException("JSON 无法识别的字符 " + c);
        return number.matches("-?\\d+") ? (Object) Long.parseLong(number) : (Object) Double.parseDouble(number);
    }

    static String json(Object value) {
        StringBuilder b = new StringBuilder();
        write(b, value);
        return b.toString();
    }

    private static void write(StringBuilder b, Object value) {
        if (value == null || value instanceof Number || value instanceof Boolean) {
            b.append(value);
        } else if (value instanceof Map) {
            b.append('{');
            Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) value).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<?, ?> entry = it.next();
                write(b, String.valueOf(entry.getKey()));
                b.append(':');
                write(b, entry.getValue());
                if (it.hasNext()) b.append(',');
            }
            b.append('}');
        } else if (value instanceof Collection) {
            b.append('[');
            Iterator<?> it = ((Collection<?>) value).iterator();
            while (it.hasNext()) {
                write(b, it.next());
                if (it.hasNext()) b.append(',');
            }
            b.append(']');
        } else {
            b.append('"');
            for (char c : value.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c == '\n') b.append("\\n");
                else if (c == '\r') b.append("\\r");
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}
