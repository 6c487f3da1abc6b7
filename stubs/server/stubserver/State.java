// Working replacement of the app's backend for local runs and tests: its in-memory state (devices, users by phone
// and token, SMS codes, faces, merge jobs, templates, orders, feedback, reports, events, stored files) and the
// settings and methods tests use to look at it or change it.
package stubserver;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class State {
    public static final String BUCKET = "beautyface-1250000000";
    public static final String REGION = "ap-shanghai";

    // ---- settings (tests may change them at any time) ----
    /** A version newer than the app's (version/index answers isupdate=1 when it is newer than app_version); null = none. */
    public volatile String newVersion = null;
    public volatile boolean forceUpdate = false;
    public volatile String versionDesc = "1. 修复已知问题\n2. 优化体验";
    /** Download URL of the new version; null = the placeholder apk this server serves. */
    public volatile String downloadUrl = null;
    /** home/config: permission = examine ? 1 : 0 (the app sets AccountUtils.examine = permission != 0). */
    public volatile boolean examine = false;
    /** When true, merge jobs that complete end as "fail" instead of "finish". */
    public volatile boolean failMerges = false;
    /** A merge job completes once this many ms have passed since it started (or retried)... */
    public volatile long mergeMillis = 3000;
    /** ...or on this poll of it (member/mergeDetail or member/processList), whichever comes first. */
    public volatile int mergePolls = 2;
    /** Coins a one-key beauty (member/oneKeyMy) costs a user who is not a member. */
    public volatile int beautyCoins = 1;
    /** baidu/record/query (asked on the pbd channels only) answers this code: 200 = report it, 400 = reported, 404 = not now. */
    public volatile int baiduQueryCode = 404;
    /** Coins a new user starts with. */
    public volatile int newUserCoins = 0;
    /** The review account: this number logs in with this fixed code, without an SMS (as LoginViewModel expects). */
    public volatile String reviewPhone = "18000000000";
    public volatile String reviewCode = "0000";

    // ---- records ----
    public static final class User {
        public String id, nick, mobile, channel, version, deviceId;
        public int coin, regType;
        public long endTime; // membership end, epoch seconds; 0 = none
        public String regTime, loginTime;

        public boolean isMember() {
            return endTime > System.currentTimeMillis() / 1000;
        }
    }

    public static final class Template {
        public String id, type, imageUrl, videoUrl;
        public int w, h, coin, useTotal;
    }

    public static final class Face {
        public String id, userId, fileUrl;
    }

    public static final class Job {
        public String id, userId, type, templateId, faceUrl, status = "process", resultUrl, isRead = "0";
        public long started;
        public int polls;
    }

    public static final class Order {
        public String rid, userId, packageId, payMode;
        public double money;
        public int status = 1; // 1 unpaid, 2 paid
        public long createTime;
    }

    public static final class Package {
        public String id, name, price, originalPrice, day, desc, isContinuous;
        public int type, num;
    }

    public static final class Feedback {
        public String id, userId, name, content, mobile, createdAt, kfContent, kfTime;
        public List<String> paths = new ArrayList<>();
    }

    public static final class Report {
        public String userId, type, content, mobile, time;
    }

    public static final class Event {
        public String userId, eventId, action, ext;
    }

    final String base;
    private final Random random = new Random();
    private int seq = 0;

    /** Every request as "METHOD /path" (no query), in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    /** Stored files by URL path ("/cos/<bucket>/<key>", "/media/..."). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Device ids that called statistics/activation. */
    public final List<String> activations = new CopyOnWriteArrayList<>();
    /** User ids that called statistics/summaryReport. */
    public final List<String> summaryReports = new CopyOnWriteArrayList<>();
    public final List<Event> events = new CopyOnWriteArrayList<>();
    public final List<Report> reports = new CopyOnWriteArrayList<>();
    public final List<Feedback> feedbacks = new CopyOnWriteArrayList<>();
    public final List<Template> templates = new CopyOnWriteArrayList<>();
    public final List<Package> packages = new CopyOnWriteArrayList<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();

    final Map<String, User> users = new LinkedHashMap<>();          // by id
    final Map<String, String> tokens = new HashMap<>();             // token -> user id
    final Set<String> refusedTokens = new HashSet<>();              // tokens of cancelled accounts
    final Map<String, String> deviceUsers = new HashMap<>();        // device id -> user id
    final Map<String, String> smsCodes = new HashMap<>();           // phone -> last code issued
    final List<Face> faces = new ArrayList<>();
    final List<Job> jobs = new ArrayList<>();

    State(String base) {
        this.base = base;
        Color[] colors = {new Color(0xE57373), new Color(0x64B5F6), new Color(0x81C784), new Color(0xFFB74D),
                new Color(0xBA68C8), new Color(0x4DB6AC)};
        for (int i = 1; i <= 23; i++) {
            for (String type : new String[]{"image", "video"}) {
                Template t = new Template();
                t.id = (type.equals("image") ? 1000 : 2000) + i + "";
                t.type = type;
                t.w = 180;
                t.h = i % 3 == 0 ? 240 : 320;
                t.coin = i % 5 == 0 ? 0 : 1 + i % 2;
                t.useTotal = 100 + i * 37;
                byte[] cover = Media.png(t.w, t.h, colors[(i + (type.equals("video") ? 3 : 0)) % colors.length]);
                t.imageUrl = put("/media/tpl/" + t.id + ".png", cover);
                if (type.equals("video")) t.videoUrl = put("/media/tpl/" + t.id + ".mp4", Media.video(cover));
                templates.add(t);
            }
        }
        addPackage("1", "10金币", "6.00", "9.00", "0", 10, "0");
        addPackage("2", "50金币", "25.00", "45.00", "0", 50, "0");
        addPackage("3", "月度会员", "30.00", "45.00", "30", 0, "0");
        addPackage("4", "连续包月", "25.00", "45.00", "30", 0, "2");
        put("/media/wechat-qr.png", Media.qr(29, 8));
        put("/media/banner-1.png", Media.png(690, 240, new Color(0x7986CB)));
        put("/media/beautyface-update.apk", "placeholder apk".getBytes());
        for (String[] page : new String[][]{{"privacy", "隐私政策"}, {"agreement", "用户协议"}, {"robot", "在线客服"}})
            put("/h5/" + page[0] + ".html", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[1]
                    + "</title></head><body><h1>" + page[1] + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private void addPackage(String id, String name, String price, String original, String day, int num, String cont) {
        Package p = new Package();
        p.id = id;
        p.name = name;
        p.price = price;
        p.originalPrice = original;
        p.day = day;
        p.num = num;
        p.isContinuous = cont;
        p.type = num > 0 ? 1 : 2;
        p.desc = num > 0 ? num + "次合成" : day + "天无限合成";
        packages.add(p);
    }

    /** Stores bytes under a URL path and returns the absolute URL. */
    String put(String path, byte[] bytes) {
        files.put(path, bytes);
        return base + path.substring(1);
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- users and tokens ----
    synchronized User newUser(String mobile, int regType) {
        User u = new User();
        u.id = nextId();
        u.nick = "用户" + u.id;
        u.mobile = mobile;
        u.coin = newUserCoins;
        u.regType = regType;
        u.regTime = u.loginTime = now();
        users.put(u.id, u);
        return u;
    }

    synchronized String issueToken(User u) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()) + u.id;
        tokens.put(t, u.id);
        u.loginTime = now();
        return t;
    }

    synchronized String issueSms(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[stubserver SMS] to " + phone + ": 您的验证码是 " + code + "，5分钟内有效。");
        return code;
    }

    /** Checks and uses up the code for the phone (the review account's fixed code always passes). */
    synchronized boolean useSms(String phone, String code) {
        if (phone.equals(reviewPhone) && reviewCode.equals(code)) return true;
        if (code == null || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) if (phone != null && phone.equals(u.mobile)) return u;
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** The last SMS code the server issued for the phone (null if none or used). */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Logs the phone in as the app would (creating the user if new) and returns a fresh token. */
    public synchronized String login(String phone) {
        User u = userByPhone(phone);
        if (u == null) u = newUser(phone, 2);
        return issueToken(u);
    }

    public synchronized void giveCoins(String phone, int coins) {
        userByPhone(phone).coin += coins;
    }

    public synchronized void makeMember(String phone, int days) {
        extendMember(userByPhone(phone), days);
    }

    synchronized void extendMember(User u, int days) {
        long now = System.currentTimeMillis() / 1000;
        u.endTime = Math.max(now, u.endTime) + days * 86400L;
    }

    /** Removes the account: its tokens are refused from now on with code 401. */
    synchronized void cancel(User u) {
        users.remove(u.id);
        tokens.entrySet().removeIf(e -> {
            if (e.getValue().equals(u.id)) refusedTokens.add(e.getKey());
            return e.getValue().equals(u.id);
        });
        deviceUsers.values().removeIf(u.id::equals);
        faces.removeIf(f -> f.userId.equals(u.id));
        jobs.removeIf(j -> j.userId.equals(u.id));
    }

    public synchronized boolean isCancelledToken(String token) {
        return refusedTokens.contains(token);
    }

    // ---- faces and merge jobs ----
    /** A face the user uploaded earlier (what member/addFile records). */
    public synchronized Face addFace(String userId, String fileUrl) {
        Face f = new Face();
        f.id = nextId();
        f.userId = userId;
        f.fileUrl = fileUrl;
        faces.add(f);
        return f;
    }

    /** A merge the user started earlier (what member/merge records), still processing. */
    public synchronized Job addJob(String userId, Template t, String faceUrl) {
        Job j = new Job();
        j.id = nextId();
        j.userId = userId;
        j.type = t.type;
        j.templateId = t.id;
        j.faceUrl = faceUrl;
        j.started = System.currentTimeMillis();
        jobs.add(j);
        return j;
    }

    public synchronized List<Face> faces(String userId) {
        List<Face> out = new ArrayList<>();
        for (Face f : faces) if (f.userId.equals(userId)) out.add(f);
        Collections.reverse(out);
        return out;
    }

    public synchronized Job job(String id) {
        for (Job j : jobs) if (j.id.equals(id)) return j;
        return null;
    }

    public synchronized List<Job> jobs(String userId) {
        List<Job> out = new ArrayList<>();
        for (Job j : jobs) if (j.userId.equals(userId)) out.add(j);
        Collections.reverse(out);
        return out;
    }

    Template template(String id) {
        for (Template t : templates) if (t.id.equals(id)) return t;
        return null;
    }

    /** Completes the job when its time has come; {@code poll} counts this look as a poll. */
    synchronized void advance(Job j, boolean poll) {
        if (!"process".equals(j.status)) return;
        if (poll) j.polls++;
        if (j.polls >= mergePolls || System.currentTimeMillis() - j.started >= mergeMillis) complete(j, !failMerges);
    }

    /** Ends a processing job now: the stand-in renderer's result, or "fail". */
    public synchronized void complete(Job j, boolean success) {
        if (!success) {
            j.status = "fail";
            return;
        }
        byte[] img = Media.render(fileAt(j.faceUrl), new Color(0x4FC3F7), 0.25f, 0);
        String cover = put("/media/merge/" + j.id + ".png", img);
        // A video sits at ".../<digits>/<word>.mp4": the app names its gallery copy after that (VideoSaver.extractFileName).
        j.resultUrl = j.type.equals("video") ? put(videoPath(j), Media.video(img)) : cover;
        j.status = "finish";
        j.isRead = "0";
    }

    static String videoPath(Job j) {
        return "/media/merge/" + j.id + "/r" + j.started + ".mp4";
    }

    /** The stored bytes a URL of this server points at (null if it is not one). */
    public byte[] fileAt(String url) {
        if (url == null) return null;
        String path = url.startsWith(base) ? "/" + url.substring(base.length()) : url;
        int q = path.indexOf('?');
        return files.get(q >= 0 ? path.substring(0, q) : path);
    }

    // ---- orders and feedback ----
    public Order order(String rid) {
        return orders.get(rid);
    }

    public Package pkg(String id) {
        for (Package p : packages) if (p.id.equals(id)) return p;
        return null;
    }

    /** Marks the order paid (only tests do this) and gives its user the package: coins and/or membership days. */
    public synchronized boolean markPaid(String rid) {
        Order o = orders.get(rid);
        if (o == null) return false;
        if (o.status != 2) {
            o.status = 2;
            User u = users.get(o.userId);
            Package p = pkg(o.packageId);
            if (u != null && p != null) {
                u.coin += p.num;
                int days = Integer.parseInt(p.day);
                if (days > 0) extendMember(u, days);
            }
        }
        return true;
    }

    /** Adds the customer-service reply to a feedback. */
    public synchronized void reply(String feedbackId, String text) {
        for (Feedback f : feedbacks)
            if (f.id.equals(feedbackId)) {
                f.kfContent = text;
                f.kfTime = now();
            }
    }

    /** How many requests reached the path (e.g. "/device/login"). */
    public int count(String path) {
        int n = 0;
        for (String c : calls) if (c.endsWith(" " + path)) n++;
        return n;
    }
}
