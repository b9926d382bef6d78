/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine,
 * started in-process by the start class and the tests. Users live in memory and every answer is
 * computed from them; form fields in, {code, msg, data} out. It also plays the WeChat auth
 * server (openIdOf: auth code → openId, each code good once) and the phones' inbox (smsInbox).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class AppServer {
    public static final String WECHAT_APP_ID = "wx0000000000000000";
    static final String[] PAGES = {"staffService", "teach", "withdraw", "level", "teacherLevel", "setting",
            "todayEarn", "signActivity", "bannerAd", "shareAd", "invite"};
    static final double AWARD = 1.00, AWARD_DESC_DESC = 0.50;  // per valid apprentice / apprentice's apprentice

    public static class User {
        public String id, openId, phone, inviteCode, inviter, regionUri = "110100";
        public double balance;
        public final Set<String> claimedBags = new HashSet<>();
        public long registerTime = System.currentTimeMillis();
    }

    public final List<User> users = new ArrayList<>();
    public final Map<String, User> tokens = new HashMap<>();
    public final Map<String, String> smsInbox = new HashMap<>();
    public final List<String> notices = new ArrayList<>(List.of("新人首次提现秒到账", "邀请好友领红包"));
    public final Map<String, String[]> redBags = new HashMap<>(Map.of("bag1", new String[]{"新人红包", "0.88"}));
    public int latestVersionCode = 1;
    private final Set<String> spentAuthCodes = new HashSet<>();
    public final JSONArray regions;
    private final HttpServer http;

    public AppServer() throws IOException {
        try (InputStream in = AppServer.class.getResourceAsStream("regions.json")) {
            regions = JSON.parseArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Derives the openId from the auth code itself, so every new code gives a new openId; WeChat
     * gives one user of one app the same openId whatever code is exchanged.
     */
    public static String openIdOf(String authCode) {
        return "openid-" + authCode;
    }

    public synchronized User addUser(String openId, String phone, String inviter) {
        User user = new User();
        user.id = String.valueOf(10000 + users.size());
        user.inviteCode = Integer.toString(users.size() * 7919 + 46656, 36).toUpperCase();
        user.openId = openId;
        user.phone = phone;
        user.inviter = inviter;
        users.add(user);
        return user;
    }

    public synchronized String login(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    private User find(String field, String value) {
        for (User u : users) {
            if (value != null && value.equalsIgnoreCase(field.equals("phone") ? u.phone : u.inviteCode)) return u;
        }
        return null;
    }

    private List<User> apprenticesOf(User user) {
        List<User> list = new ArrayList<>();
        for (User u : users) if (user.inviteCode.equals(u.inviter)) list.add(u);
        return list;
    }

    private static boolean valid(User u) {  // an apprentice counts once it has claimed a red bag
        return !u.claimedBags.isEmpty();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] out;
        if (path.startsWith("/apk/")) {
            out = ("APK of version " + latestVersionCode).getBytes(StandardCharsets.UTF_8);
        } else {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
            synchronized (this) {
                out = answer(path.substring(path.lastIndexOf('/') + 1), form).toJSONString().getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static JSONObject obj(Object... keysAndValues) {
        JSONObject object = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return object;
    }

    private static JSONObject result(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static JSONObject ok(Object data) {
        return result(200, "", data);
    }

    private static JSONObject fail(String msg) {
        return result(400, msg, null);
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static String nick(User u) {
        return "用户" + u.phone.substring(7);
    }

    private JSONObject loggedIn(String phone, String inviter, String openId) {
        User user = find("phone", phone);
        if (user == null) user = addUser(null, phone, find("code", inviter) == null ? null : inviter);
        if (openId != null && !openId.isEmpty()) user.openId = openId;
        return ok(login(user));
    }

    private JSONObject answer(String call, Map<String, String> f) {
        switch (call) {
            case "config": {
                JSONObject data = obj("wechatAppId", WECHAT_APP_ID);
                for (String page : PAGES) data.put(page, url() + "page/" + page);
                return ok(data);
            }
            case "checkUpdate":
                return ok(obj("versionCode", latestVersionCode, "versionName", "1." + latestVersionCode,
                        "desc", "新版本", "url", url() + "apk/" + latestVersionCode + ".apk"));
            case "loginByWechat": {
                if (!spentAuthCodes.add(f.get("code"))) return fail("微信授权已失效，请重新登录");
                String openId = openIdOf(f.get("code"));
                for (User u : users) if (openId.equals(u.openId) && u.phone != null) return ok(login(u));
                return result(112, "请先绑定手机号", openId);
            }
            case "bindWechatPhoneV4":
            case "loginByOneKey":
                try {  // the one-key token stands for the phone number
                    String phone = new String(Base64.getUrlDecoder().decode(f.get("phoneToken")), StandardCharsets.UTF_8);
                    return loggedIn(phone, f.get("inviter"), call.equals("loginByOneKey") ? null : f.get("openId"));
                } catch (RuntimeException e) {
                    return fail("手机号获取失败，请使用验证码方式");
                }
            case "sendSmsCode":
                if (f.get("phone") == null || !f.get("phone").matches("1\\d{10}")) return fail("手机号格式不正确");
                smsInbox.put(f.get("phone"), String.format("%04d", new Random().nextInt(10000)));
                return result(200, "验证码已发送", null);
            case "loginBySms":
                if (f.get("code") == null || !f.get("code").equals(smsInbox.get(f.get("phone")))) return fail("验证码错误");
                smsInbox.remove(f.get("phone"));
                return loggedIn(f.get("phone"), f.get("inviter"), f.get("openId"));
            default:
        }
        User me = tokens.get(f.get("token"));
        if (me == null) return result(401, "登录已失效，请重新登录", null);
        List<User> apprentices = apprenticesOf(me);
        int valid = 0, today = 0, todayValid = 0, descDesc = 0, validDescDesc = 0;
        long day = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
        JSONArray items = new JSONArray();
        for (User a : apprentices) {
            boolean isToday = TimeUnit.MILLISECONDS.toDays(a.registerTime) == day;
            valid += valid(a) ? 1 : 0;
            today += isToday ? 1 : 0;
            todayValid += isToday && valid(a) ? 1 : 0;
            for (User d : apprenticesOf(a)) {
                descDesc++;
                validDescDesc += valid(d) ? 1 : 0;
            }
            items.add(obj("nick", nick(a), "registerTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(a.registerTime)), "valid", valid(a)));
        }
        String level = "LV" + (1 + valid / 5);
        double fromDesc = valid * AWARD, fromDescDesc = validDescDesc * AWARD_DESC_DESC;
        switch (call) {
            case "getUserInfo":
                return ok(obj("id", me.id, "nick", nick(me), "phone", me.phone.substring(0, 3) + "****" + me.phone.substring(7),
                        "inviteCode", me.inviteCode, "inviter", me.inviter, "todayEarn", money(todayValid * AWARD),
                        "balance", money(me.balance), "withdrawCount", 0, "validDesc", valid, "totalDesc", apprentices.size(),
                        "descDesc", descDesc, "shareTips", "分享邀请码 " + me.inviteCode, "inviteTips", "已邀请 " + apprentices.size() + " 人",
                        "level", "等级 " + level, "shareLevel", "师父等级 " + level,
                        "registerDay", 1 + day - TimeUnit.MILLISECONDS.toDays(me.registerTime)));
            case "getNotification": {
                JSONArray data = new JSONArray();
                for (int i = 0; i < notices.size(); i++) data.add(obj("id", String.valueOf(i), "content", notices.get(i)));
                return ok(data);
            }
            case "getActivityRedBag": {
                JSONArray data = new JSONArray();
                redBags.forEach((id, bag) -> data.add(obj("id", id, "title", bag[0], "money", bag[1], "received", me.claimedBags.contains(id))));
                return ok(data);
            }
            case "receiveRedBag": {
                String[] bag = redBags.get(f.get("id"));
                if (bag == null) return fail("红包不存在");
                if (!me.claimedBags.add(f.get("id"))) return fail("该红包已领取过");
                me.balance += Double.parseDouble(bag[1]);
                return result(200, "领取成功", null);
            }
            case "getFloatIcon":
                return ok(url() + "img/float_icon.png");
            case "getFloatIconInfo":
                return ok(obj("title", "邀请好友领红包", "url", url() + "page/activity"));
            case "bindInviter": {
                User inviter = find("code", f.get("code"));
                if (me.inviter != null) return fail("已绑定过邀请人");
                if (inviter == me) return fail("不能填写自己的邀请码");
                if (inviter == null) return fail("邀请码不存在");
                me.inviter = inviter.inviteCode;
                return result(200, "绑定成功", null);
            }
            case "getDescInfo":
                return ok(obj("totalDesc", apprentices.size(), "validDesc", valid, "descDesc", descDesc, "todayDesc", today,
                        "descIncome", money(todayValid * AWARD), "incomeFromDesc", money(fromDesc),
                        "incomeFromDescDesc", money(fromDescDesc), "totalDescIncome", money(fromDesc + fromDescDesc),
                        "inviteCode", me.inviteCode, "level", level, "awardTip", "每个有效徒弟奖励" + money(AWARD) + "元",
                        "shareMoney", money(AWARD), "rule", "徒弟领取任一红包即为有效徒弟", "items", items));
            case "getAllCity":
                return ok(obj("current", region(me.regionUri), "all", regions));
            case "updateLocationCity": {
                JSONObject region = region(f.get("uri"));
                if (region == null || region.containsKey("subs")) return fail("地区不存在");
                me.regionUri = region.getString("uri");
                return result(200, "更新成功", null);
            }
            default:
                return result(404, "未知接口 " + call, null);
        }
    }

    private JSONObject region(String uri) {
        for (Object p : regions) {
            if (((JSONObject) p).getString("uri").equals(uri)) return (JSONObject) p;
            for (Object c : ((JSONObject) p).getJSONArray("subs")) {
                if (((JSONObject) c).getString("uri").equals(uri)) return (JSONObject) c;
            }
        }
        return null;
    }
}
