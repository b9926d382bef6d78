/*
 * Stand-in for the app's backend, which can't be had here: a small in-process HTTP server on this
 * machine, started by the start class and the tests. It keeps its users in memory and computes
 * every answer from them; form fields in, {code, msg, data} out. The WeChat auth server's part,
 * turning an auth code into an openId, is played by openIdOf.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class AppServer {
    public static final String WECHAT_APP_ID = "wx0000000000000000";
    static final double AWARD_PER_VALID = 1.00, AWARD_PER_VALID_DESC_DESC = 0.50;

    public static class User {
        public String id, openId, phone, inviteCode, inviter, regionUri = "110100";
        public double balance;
        public final Set<String> claimedBags = new HashSet<>();
        public long registerTime = System.currentTimeMillis();
    }

    public final List<User> users = new ArrayList<>();
    public final Map<String, User> tokens = new HashMap<>();
    /** The last code "sent" to each phone, as that phone's inbox would show it. */
    public final Map<String, String> smsInbox = new HashMap<>();
    private final Set<String> spentAuthCodes = new HashSet<>();
    public final List<String> notices = new ArrayList<>(List.of("新人首次提现秒到账", "邀请好友，每个有效徒弟奖励1元"));
    /** Activity red bags: id → {title, money}. */
    public final Map<String, String[]> redBags = new LinkedHashMap<>(Map.of("bag1", new String[]{"新人红包", "0.88"}));
    public int latestVersionCode = 1;
    private final JSONArray regions;
    private final HttpServer http;
    private final Random random = new Random();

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

    /** The WeChat auth server's part: the openId that an auth code stands for. */
    public static String openIdOf(String code) {
        return "openid-" + code;
    }

    public synchronized User addUser(String openId, String phone, String inviter) {
        User user = new User();
        user.id = String.valueOf(10000 + users.size());
        user.inviteCode = Integer.toString(Integer.parseInt(user.id) * 7 + 300000, 36).toUpperCase();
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

    private User byPhone(String phone) {
        for (User u : users) {
            if (phone.equals(u.phone)) return u;
        }
        return null;
    }

    private User byInviteCode(String code) {
        for (User u : users) {
            if (u.inviteCode.equalsIgnoreCase(code)) return u;
        }
        return null;
    }

    private List<User> apprenticesOf(User user) {
        List<User> list = new ArrayList<>();
        for (User u : users) {
            if (user.inviteCode.equals(u.inviter)) list.add(u);
        }
        return list;
    }

    /** An apprentice counts as valid once it has claimed a red bag. */
    private static boolean valid(User u) {
        return !u.claimedBags.isEmpty();
    }

    private static boolean today(long time) {
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()) == TimeUnit.MILLISECONDS.toDays(time);
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] out;
        if (path.startsWith("/apk/")) {
            out = ("APK of version " + latestVersionCode).getBytes(StandardCharsets.UTF_8);
        } else {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            JSONObject result;
            synchronized (this) {
                result = answer(path.substring(path.lastIndexOf('/') + 1), form);
            }
            out = result.toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static JSONObject result(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static JSONObject obj(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    private static JSONObject ok(Object data) {
        return result(200, "成功", data);
    }

    private static JSONObject fail(String msg) {
        return result(400, msg, null);
    }

    private JSONObject loggedIn(User user, String openId) {
        if (openId != null && !openId.isEmpty()) user.openId = openId;
        return ok(login(user));
    }

    private User userOfPhone(String phone, String inviter) {
        User user = byPhone(phone);
        return user != null ? user : addUser(null, phone, byInviteCode(inviter) == null ? null : inviter);
    }

    private JSONObject answer(String call, Map<String, String> f) {
        switch (call) {
            case "config": {
                JSONObject data = new JSONObject();
                data.put("wechatAppId", WECHAT_APP_ID);
                for (String page : new String[]{"staffService", "teach", "withdraw", "level", "teacherLevel", "setting",
                        "todayEarn", "signActivity", "bannerAd", "shareAd", "invite"}) {
                    data.put(page, url() + "page/" + page);
                }
                return ok(data);
            }
            case "checkUpdate": {
                JSONObject data = new JSONObject();
                data.put("versionCode", latestVersionCode);
                data.put("versionName", "1." + (latestVersionCode - 1));
                data.put("desc", "版本 " + latestVersionCode);
                data.put("url", url() + "apk/" + latestVersionCode + ".apk");
                return ok(data);
            }
            case "loginByWechat": {
                if (!spentAuthCodes.add(f.get("code"))) return fail("微信授权已失效，请重新登录");
                String openId = openIdOf(f.get("code"));
                for (User u : users) {
                    if (openId.equals(u.openId) && u.phone != null) return ok(login(u));
                }
                return result(112, "请先绑定手机号", openId);
            }
            case "bindWechatPhoneV4":
            case "loginByOneKey": {
                String phone;
                try {
                    phone = new String(Base64.getUrlDecoder().decode(f.get("phoneToken")), StandardCharsets.UTF_8);
                } catch (RuntimeException e) {
                    return fail("手机号获取失败，请使用验证码方式");
                }
                return loggedIn(userOfPhone(phone, f.get("inviter")), call.equals("bindWechatPhoneV4") ? f.get("openId") : null);
            }
            case "sendSmsCode": {
                String phone = f.get("phone");
                if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号格式不正确");
                smsInbox.put(phone, String.format("%04d", random.nextInt(10000)));
                return result(200, "验证码已发送", null);
            }
            case "loginBySms": {
                String phone = f.get("phone");
                String code = smsInbox.get(phone);
                if (code == null || !code.equals(f.get("code"))) return fail("验证码错误");
                smsInbox.remove(phone);
                return loggedIn(userOfPhone(phone, f.get("inviter")), f.get("openId"));
            }
            default:
        }
        User me = tokens.get(f.get("token"));
        if (me == null) return result(401, "登录已失效，请重新登录", null);
        List<User> apprentices = apprenticesOf(me);
        int valid = 0, today = 0, todayValid = 0, descDesc = 0, validDescDesc = 0;
        for (User a : apprentices) {
            if (valid(a)) valid++;
            if (today(a.registerTime)) today++;
            if (today(a.registerTime) && valid(a)) todayValid++;
            for (User d : apprenticesOf(a)) {
                descDesc++;
                if (valid(d)) validDescDesc++;
            }
        }
        String level = "LV" + (1 + valid / 5);
        switch (call) {
            case "getUserInfo": {
                JSONObject data = new JSONObject();
                data.put("id", me.id);
                data.put("nick", "用户" + me.phone.substring(me.phone.length() - 4));
                data.put("phone", me.phone.substring(0, 3) + "****" + me.phone.substring(7));
                data.put("inviteCode", me.inviteCode);
                data.put("inviter", me.inviter);
                data.put("todayEarn", money(todayValid * AWARD_PER_VALID));
                data.put("balance", money(me.balance));
                data.put("withdrawCount", 0);
                data.put("validDesc", valid);
                data.put("totalDesc", apprentices.size());
                data.put("descDesc", descDesc);
                data.put("shareTips", "分享邀请码 " + me.inviteCode);
                data.put("inviteTips", "已邀请 " + apprentices.size() + " 人，去收徒");
                data.put("level", "等级 " + level);
                data.put("shareLevel", "师父等级 " + level);
                data.put("registerDay", 1 + TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - me.registerTime));
                return ok(data);
            }
            case "getNotification": {
                JSONArray data = new JSONArray();
                for (int i = 0; i < notices.size(); i++) {
                    data.add(obj("id", String.valueOf(i + 1), "content", notices.get(i)));
                }
                return ok(data);
            }
            case "getActivityRedBag": {
                JSONArray data = new JSONArray();
                redBags.forEach((id, bag) -> data.add(obj("id", id, "title", bag[0], "money", bag[1],
                        "received", me.claimedBags.contains(id))));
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
                String code = f.get("code");
                if (me.inviter != null) return fail("已绑定过邀请人");
                if (me.inviteCode.equalsIgnoreCase(code)) return fail("不能填写自己的邀请码");
                User inviter = byInviteCode(code);
                if (inviter == null) return fail("邀请码不存在");
                me.inviter = inviter.inviteCode;
                return result(200, "绑定成功", null);
            }
            case "getDescInfo": {
                double fromDesc = valid * AWARD_PER_VALID, fromDescDesc = validDescDesc * AWARD_PER_VALID_DESC_DESC;
                JSONObject data = new JSONObject();
                data.put("totalDesc", apprentices.size());
                data.put("validDesc", valid);
                data.put("descDesc", descDesc);
                data.put("todayDesc", today);
                data.put("descIncome", money(todayValid * AWARD_PER_VALID));
                data.put("incomeFromDesc", money(fromDesc));
                data.put("incomeFromDescDesc", money(fromDescDesc));
                data.put("totalDescIncome", money(fromDesc + fromDescDesc));
                data.put("inviteCode", me.inviteCode);
                data.put("level", level);
                data.put("awardTip", "每个有效徒弟奖励" + money(AWARD_PER_VALID) + "元");
                data.put("shareMoney", money(AWARD_PER_VALID));
                data.put("rule", "徒弟领取任一红包即为有效徒弟；徒孙有效奖励" + money(AWARD_PER_VALID_DESC_DESC) + "元");
                JSONArray items = new JSONArray();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                for (User a : apprentices) {
                    items.add(obj("nick", "用户" + a.phone.substring(a.phone.length() - 4),
                            "registerTime", format.format(new Date(a.registerTime)), "valid", valid(a)));
                }
                data.put("items", items);
                return ok(data);
            }
            case "getAllCity": {
                JSONObject data = new JSONObject();
                data.put("current", region(me.regionUri));
                data.put("all", regions);
                return ok(data);
            }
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
            JSONObject province = (JSONObject) p;
            if (province.getString("uri").equals(uri)) return province;
            for (Object c : province.getJSONArray("subs")) {
                if (((JSONObject) c).getString("uri").equals(uri)) return (JSONObject) c;
            }
        }
        return null;
    }
}
