// Working replacement of the app's backend for local runs and tests: the HTTP routes. The API paths, methods and
// parameters are those of AppInterface.kt (GET query / POST form / POST JSON body); every API answer is the app's
// BaseResponse envelope {code, msg, data} with HTTP 200: code 200 = success, 401 = token expired, 40021 = membership
// or coins needed, other codes = a failure whose msg the app shows. The user is the one whose token the app sends
// inside the "Xxmy-Agent" header ("...&token=<token>&..."). Also the COS bucket: PUT/GET /cos/<bucket>/<key>.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One HttpHandler serves every path. A request whose "METHOD path" key is in the api map is parsed
 * into a Req and answered with the JSON envelope. Any other PUT under cos/<bucket>/<key> stores
 * its body in the shared State's files, and a GET or HEAD of any stored path serves those bytes
 * back. Each API handler reads and changes the one State while holding its lock.
 */
final class Routes implements HttpHandler {
    /**
     * FAIL is the generic code for bad parameters and missing records. EXPIRED and NEED_MEMBER are
     * the two codes with a meaning of their own in the envelope.
     */
    static final int OK = 200, EXPIRED = 401, NEED_MEMBER = 40021, FAIL = 400;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** An API failure: answered as {code, msg}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        /**
         * The code goes into the envelope's code field and the message into msg.
         */
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Api {
        /**
         * The return value becomes the data field of a success. Throwing ApiError gives a failure
         * with its own code; any other exception gives code 500.
         */
        Object handle(Req r) throws Exception;
    }

    /** One request: query, form fields, JSON body and the Xxmy-Agent header parameters. */
    static final class Req {
        /**
         * path has no leading slash, e.g. "member/info".
         */
        final String method, path;
        /**
         * None of the maps is null: a missing query, form or header gives an empty map.
         */
        final Map<String, String> query, form, agent;
        /**
         * json is null unless the body text starts with '{'.
         */
        final JsonObject json;

        Req(String method, String path, Map<String, String> query, Map<String, String> form, JsonObject json,
            Map<String, String> agent) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.json = json;
            this.agent = agent;
        }

        /** A parameter from the query, the form or the JSON body (as text). */
        String p(String name) {
            // The query wins over the form and the form over JSON, so a query name with value ""
            // still hides the same name in the body. A JSON number comes back as its text (12
            // gives "12"); a nested object makes Gson throw, which ends in code 500.
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            JsonElement e = json == null ? null : json.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        String token() {
            // An empty value, as in "token=&...", counts as no token.
            String t = agent.get("token");
            return t == null || t.isEmpty() ? null : t;
        }
    }

    private final State s;
    /**
     * Keys are "METHOD path", e.g. "GET member/info". The map is filled once in the constructor
     * and only read afterwards, so lookups take no lock.
     */
    private final Map<String, Api> api = new HashMap<>();

    Routes(State state) {
        this.s = state;
        // devices, users, start
        api.put("GET statistics/activation", this::activation);
        api.put("POST device/login", this::deviceLogin);
        // user(r) throws 401 before anything is recorded, so only logged-in calls are counted.
        api.put("GET statistics/summaryReport", r -> {
            s.summaryReports.add(user(r).id);
            return null;
        });
        api.put("GET member/info", r -> userJson(user(r), r.token()));
        // permission is 1 while State's examine flag is set, and 0 otherwise.
        api.put("GET home/config", r -> m("permission", s.examine ? 1 : 0));
        api.put("GET version/index", this::version);
        api.put("POST home/upEvent", this::upEvent);
        // A single banner whose image fields both point at the same media path under this server's
        // base URL.
        api.put("GET home/banner", r -> m("banner", List.of(m("id", "1", "img_url", s.base + "media/banner-1.png",
                "img_url_en", s.base + "media/banner-1.png", "type", "1"))));
        // attribution reports (the pbd channels only)
        api.put("POST baidu/record/query", r -> m("code", s.baiduQueryCode));
        // Success with null data, which leaves the data field out of the JSON.
        api.put("POST baidu/record/appAppear", r -> null);
        // cloud storage
        api.put("GET cos/getTempKeys", this::tempKeys);
        api.put("POST cos/delete", this::cosDelete);
        // templates, QR
        api.put("GET home/material", this::material);
        api.put("GET home/wechat", r -> m("account", "beautyface_kf", "qrcode", s.base + "media/wechat-qr.png"));
        // faces
        api.put("GET member/fileList", this::fileList);
        api.put("POST member/addFile", this::addFile);
        api.put("POST member/deleteFile", this::deleteFile);
        // merge jobs and results
        api.put("POST member/merge", this::merge);
        api.put("GET member/processList", this::processList);
        api.put("GET member/mergeDetail", this::mergeDetail);
        api.put("GET member/mergeList", this::mergeList);
        api.put("POST member/isRead", this::isRead);
        api.put("GET member/retry", this::retry);
        api.put("GET member/mergeDelete", this::mergeDelete);
        api.put("POST member/oneKeyMy", this::oneKeyBeauty);
        // login, bind, account
        api.put("POST sms/send", this::smsSend);
        api.put("POST mobileVerify/login", this::phoneLogin);
        api.put("GET member/isbind", this::isBind);
        api.put("POST member/bind", this::bind);
        api.put("POST mobileOneKey/login", this::oneKeyLogin);
        api.put("GET member/onekeyIsBind", this::oneKeyIsBind);
        api.put("GET member/logout", this::logout);
        api.put("GET member/cancel", this::cancel);
        // orders
        api.put("GET order/package", this::packages);
        api.put("POST order/create", this::createOrder);
        api.put("POST order/pay", this::pay);
        api.put("GET order/status", this::orderStatus);
        api.put("POST ali/testPayPage", this::aliSignPage);
        // feedback and reports
        api.put("GET feedback/list", this::feedbackList);
        api.put("POST feedback/create", this::feedbackCreate);
        api.put("POST feedback/accusation", this::report);
    }

    // ===================================================================== HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        // Flow: record the call, read the body, then try the API map first, then a COS upload,
        // then a stored file, and otherwise answer 404.
        try {
            String method = ex.getRequestMethod();
            // The raw path keeps percent escapes, so API keys match the encoded form, while file
            // keys are decoded first by decode.
            String path = ex.getRequestURI().getRawPath();
            // Every request is recorded before routing, including 404s and file traffic.
            s.calls.add(method + " " + path);
            // The body stream can be read only once. It is read here so that COS uploads and form
            // or JSON parsing use the same bytes.
            byte[] body = ex.getRequestBody().readAllBytes();
            String rel = path.startsWith("/") ? path.substring(1) : path;
            Api h = api.get(method + " " + rel);
            if (h != null) {
                answerApi(ex, h, parse(ex, method, rel, body));
            } else if (method.equals("PUT") && rel.startsWith("cos/") && rel.indexOf('/', 4) > 4) {
                // Files are keyed by the decoded path with its leading slash, e.g.
                // "/cos/<bucket>/a b.png" for a request for ".../a%20b.png".
                s.files.put(decode(path), body);
                send(ex, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8), true);
            } else if ((method.equals("GET") || method.equals("HEAD")) && s.files.containsKey(decode(path))) {
                String p = decode(path);
                // For HEAD, withBody is false, so only the headers are sent.
                send(ex, 200, Media.contentType(p), s.files.get(p), method.equals("GET"));
            } else {
                // Unknown routes get a real 404 status. API failures, by contrast, always use HTTP
                // 200.
                send(ex, 404, "application/json", json(m("code", 404, "msg", "not found")), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failures outside the API handlers, such as a malformed JSON body in parse, give HTTP
            // 500 with the exception text as msg.
            send(ex, 500, "application/json", json(m("code", 500, "msg", String.valueOf(e))), true);
        } finally {
            // Closing in finally releases the exchange on every path, including after an error
            // answer.
            ex.close();
        }
    }

    private void answerApi(HttpExchange ex, Api h, Req r) throws IOException {
        Map<String, Object> out;
        try {
            Object data;
            // Handlers run under the State monitor, so check-then-change steps such as a coin
            // check and deduction are not interleaved by the server's threads.
            synchronized (s) {
                data = h.handle(r);
            }
            // With Gson's default of leaving out null map values, a handler returning null gives
            // {code:200,msg:"success"} with no data field.
            out = m("code", OK, "msg", "success", "data", data);
        } catch (ApiError e) {
            // The ApiError's own code is kept, e.g. 401 or 40021.
            out = m("code", e.code, "msg", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            // Unexpected errors still travel inside the envelope, as code 500 with HTTP status
            // 200.
            out = m("code", 500, "msg", "服务器错误: " + e);
        }
        send(ex, 200, "application/json;charset=utf-8", json(out), true);
    }

    private static Req parse(HttpExchange ex, String method, String rel, byte[] body) {
        Map<String, String> query = params(ex.getRequestURI().getRawQuery());
        // String.valueOf turns a missing header into the text "null", so contains() never meets
        // null.
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        // Only urlencoded bodies fill the form; any other content type gives an empty form.
        Map<String, String> form = type.contains("x-www-form-urlencoded") ? params(text) : new HashMap<>();
        JsonObject json = null;
        // JSON is recognised by the text, not by the header. A body starting with '{' that is not
        // valid JSON throws, and handle answers 500.
        if (text.trim().startsWith("{")) json = JsonParser.parseString(text).getAsJsonObject();
        Map<String, String> agent = new HashMap<>();
        String head = ex.getRequestHeaders().getFirst("Xxmy-Agent");
        if (head != null)
            for (String kv : head.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) agent.put(kv.substring(0, i), kv.substring(i + 1));
            }
        return new Req(method, rel, query, form, json, agent);
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            // A pair without '=' such as "a" becomes ("a", ""). For a repeated key, the later
            // value wins.
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            // URLDecoder turns '+' into a space, as form encoding requires.
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Decodes a URL path ('+' stays '+'). */
    private static String decode(String s) {
        // '+' is escaped to %2B first, so "/cos/b/a+b.png" keeps its plus and matches the key the
        // upload was stored under.
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes, boolean withBody)
            throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (!withBody) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            // A length of -1 tells HttpServer that no body follows. The Content-Length header set
            // above gives the size a GET would send.
            ex.sendResponseHeaders(status, -1);
            return;
        }
        // An empty body must be sent as -1, because a length of 0 means chunked in HttpServer.
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }

    private static byte[] json(Object o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        // Arguments alternate key, value. Keys must be Strings, and an odd count throws
        // ArrayIndexOutOfBoundsException: m("a", 1, "b") reads kv[3]. LinkedHashMap keeps the JSON
        // fields in call order.
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    // ===================================================================== helpers

    /** The token's user, or code 401 (no token, an unknown one, a logged-out one or a cancelled account's). */
    private State.User user(Req r) {
        State.User u = s.userByToken(r.token());
        if (u == null) throw new ApiError(EXPIRED, "登录失效，请重新登录");
        return u;
    }

    private static String need(Req r, String name, String msg) {
        String v = r.p(name);
        // A whitespace-only value counts as missing, and the returned value is trimmed: " 12 "
        // gives "12".
        if (v == null || v.trim().isEmpty()) throw new ApiError(FAIL, msg);
        return v.trim();
    }

    private static int intOr(String v, int def) {
        try {
            // null or non-numeric text gives def: "abc" gives def, " 7 " gives 7.
            return v == null ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static <T> List<T> page(List<T> all, Req r) {
        // Page numbers and sizes below 1 become 1.
        int page = Math.max(1, intOr(r.p("page"), 1)), size = Math.max(1, intOr(r.p("pageSize"), 10));
        // With 25 items and pageSize 10, page 3 gives from = 20 and 5 items. Page 4 gives from =
        // min(25, 30) = 25 and an empty list.
        int from = Math.min(all.size(), (page - 1) * size);
        // The sublist is copied, so the result does not depend on the source list.
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static void checkPhone(String phone) {
        // Exactly 11 digits starting with 1: "+86..." or numbers with spaces fail.
        if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(FAIL, "请输入正确的手机号");
    }

    /** UserInfo as the app reads it (base/bean/UserInfo.kt). */
    private static Map<String, Object> userJson(State.User u, String token) {
        // One membership test drives vip_type, vip_level, is_pay and type together.
        boolean member = u.isMember();
        return m("id", u.id, "nick", u.nick, "coin", String.valueOf(u.coin), "status", 1, "channel", u.channel,
                "os", 1, "login_ip", "127.0.0.1", "login_time", u.loginTime, "reg_ip", "127.0.0.1",
                "reg_time", u.regTime, "end_time", u.endTime, "vip_type", member ? 1 : 0, "version", u.version,
                "appid", 1, "mobile", u.mobile, "bind_mobile", u.mobile, "reg_type", u.regType,
                "vip_level", member ? 1 : 0, "token", token, "is_pay", member ? 1 : 0, "type", member ? 1 : 0);
    }

    /** MaterialBean (base/bean/MaterialBean.kt) of a template. */
    private static Map<String, Object> templateJson(State.Template t) {
        // template_url falls back to the image when the template has no video. coin and use_total
        // are sent as strings.
        return m("id", t.id, "type", t.type, "w", t.w, "h", t.h, "template_id", t.id, "coin", String.valueOf(t.coin),
                "image_url", t.imageUrl, "video_url", t.videoUrl, "template_image", t.imageUrl,
                "template_url", t.videoUrl != null ? t.videoUrl : t.imageUrl, "use_total", String.valueOf(t.useTotal));
    }

    /** MaterialBean of a merge job: file_url is the result once finished, empty before. */
    private Map<String, Object> jobJson(State.Job j) {
        State.Template t = s.template(j.templateId);
        // The job starts from its template's fields (sizes, price, urls), then id, type and status
        // are replaced by the job's own.
        Map<String, Object> o = templateJson(t);
        o.put("id", j.id);
        o.put("type", j.type);
        o.put("status", j.status);
        o.put("file_url", j.resultUrl == null ? "" : j.resultUrl);
        // For a finished video job, video_url points at the result instead of the template's
        // video.
        if (j.resultUrl != null && j.type.equals("video")) o.put("video_url", j.resultUrl);
        o.put("is_read", j.isRead);
        return o;
    }

    private State.Job ownJob(Req r) {
        State.User u = user(r);
        State.Job j = s.job(need(r, "id", "参数错误"));
        // Another user's job gets the same answer as a missing one.
        if (j == null || !j.userId.equals(u.id)) throw new ApiError(FAIL, "作品不存在");
        return j;
    }

    /** Takes the price of a use (coins), unless the user is a member; code 40021 when they can't pay. */
    private static void charge(State.User u, int coins) {
        // Members and free items pass. With 5 coins and a price of 3 the balance becomes 2; with 2
        // coins the call fails with 40021.
        if (u.isMember() || coins <= 0) return;
        // The check comes before the deduction, so a failed charge leaves the balance unchanged
        // and it never goes negative.
        if (u.coin < coins) throw new ApiError(NEED_MEMBER, "金币不足，请开通会员或购买金币");
        u.coin -= coins;
    }

    // ===================================================================== devices, users, start

    private Object activation(Req r) {
        // A missing device_id is recorded as "null".
        s.activations.add(String.valueOf(r.agent.get("device_id")));
        return null;
    }

    private Object deviceLogin(Req r) {
        // A missing device_id becomes the key "null", which every such request shares.
        String device = String.valueOf(r.agent.get("device_id"));
        State.User u = s.users.get(s.deviceUsers.get(device));
        // The first login from a device creates a user with reg type 1 and remembers it. Later
        // logins reuse that user, refresh its version and get a new token.
        if (u == null) {
            u = s.newUser(null, 1);
            u.deviceId = device;
            u.channel = r.agent.get("channel");
            s.deviceUsers.put(device, u.id);
        }
        u.version = r.agent.get("app_version");
        return userJson(u, s.issueToken(u));
    }

    private Object version(Req r) {
        String current = r.agent.get("app_version");
        String next = s.newVersion;
        // An update is offered only when newVersion is set and strictly newer, or when the app
        // sends no version.
        boolean newer = next != null && (current == null || compareVersions(next, current) > 0);
        String download = s.downloadUrl != null ? s.downloadUrl : s.base + "media/beautyface-update.apk";
        // When nothing newer exists, ver echoes the app's own version and download is empty.
        return m("ver", newer ? next : current, "status", 1, "desc", s.versionDesc, "isupdate", newer ? 1 : 0,
                "forcedupdate", newer && s.forceUpdate ? 1 : 0, "download", newer ? download : "");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Non-digits are stripped from each segment, and missing or empty segments count as 0.
            // So "1.2" equals "1.2.0", "1.10" is above "1.9", and "2.0-beta" compares as 2.0.
            int d = Integer.compare(i < x.length ? intOr(x[i].replaceAll("\\D", ""), 0) : 0,
                    i < y.length ? intOr(y[i].replaceAll("\\D", ""), 0) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private Object upEvent(Req r) {
        State.Event e = new State.Event();
        // Events are accepted without a login; an unknown token records a null userId instead of
        // answering 401.
        State.User u = s.userByToken(r.token());
        e.userId = u == null ? null : u.id;
        e.eventId = r.p("event_id");
        e.action = r.p("action");
        e.ext = r.p("ext");
        s.events.add(e);
        return null;
    }

    // ===================================================================== cloud storage

    private Object tempKeys(Req r) {
        // Times are in seconds; the credentials are valid for 1800 s from now.
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> key = m("bucket", State.BUCKET, "region", State.REGION,
                "credentials", m("sessionToken", UUID.randomUUID().toString(), "tmpSecretId", "AKIDstub" + now,
                        "tmpSecretKey", UUID.randomUUID().toString().replace("-", "")),
                "expiration", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                        .format(new java.util.Date((now + 1800) * 1000)),
                "startTime", (int) now, "expiredTime", (int) (now + 1800), "requestId", UUID.randomUUID().toString());
        // The endpoint points uploads at this server's own cos route, so the SDK's PUTs land in
        // handle's COS branch.
        return m("tempKey", key, "endpoint", s.base + "cos/" + State.BUCKET + "/");
    }

    private Object cosDelete(Req r) {
        String key = null;
        // The first present parameter among key, path, url and content is used.
        for (String n : new String[]{"key", "path", "url", "content"}) if (key == null) key = r.p(n);
        if (key == null) throw new ApiError(FAIL, "参数错误");
        String prefix = "cos/" + State.BUCKET + "/";
        int at = key.indexOf(prefix);
        String path = "/" + prefix + (at >= 0 ? key.substring(at + prefix.length()) : key.replaceFirst("^/", ""));
        if (s.files.remove(path) == null) throw new ApiError(FAIL, "文件不存在");
        return m("status", "1");
    }

    // ===================================================================== templates

    private Object material(Req r) {
        // With no type parameter, image templates are listed.
        String type = r.p("type") == null ? "image" : r.p("type");
        List<Object> all = new ArrayList<>();
        for (State.Template t : s.templates) if (t.type.equals(type)) all.add(templateJson(t));
        return page(all, r);
    }

    // ===================================================================== faces

    private Object fileList(Req r) {
        State.User u = user(r);
        List<Object> out = new ArrayList<>();
        for (State.Face f : s.faces(u.id)) out.add(m("id", f.id, "file_url", f.fileUrl, "checked", false));
        int size = intOr(r.p("pageSize"), 10);
        // Only the first pageSize faces are returned; no page parameter is read.
        return out.size() > size ? out.subList(0, size) : out;
    }

    private Object addFile(Req r) {
        State.User u = user(r);
        State.Face f = new State.Face();
        f.id = s.nextId();
        f.userId = u.id;
        // Only the URL is stored; nothing is fetched.
        f.fileUrl = need(r, "fileUrl", "文件地址为空");
        s.faces.add(f);
        return m("status", "1", "content", f.id);
    }

    private Object deleteFile(Req r) {
        State.User u = user(r);
        String id = need(r, "id", "参数错误");
        // Only the owner's face matches, so another user's id fails as not found.
        if (!s.faces.removeIf(f -> f.id.equals(id) && f.userId.equals(u.id))) throw new ApiError(FAIL, "照片不存在");
        return m("status", "1");
    }

    // ===================================================================== merge jobs

    private Object merge(Req r) {
        State.User u = user(r);
        State.Template t = s.template(need(r, "id", "模板不存在"));
        if (t == null) throw new ApiError(FAIL, "模板不存在");
        // The job type comes from the request when given, otherwise from the template.
        String type = r.p("type") == null ? t.type : r.p("type");
        String face = need(r, "imageUrl", "请选择要合成的图片");
        // Charging comes before the job is created, so a refused charge leaves no job behind.
        charge(u, t.coin);
        State.Job j = new State.Job();
        j.id = s.nextId();
        j.userId = u.id;
        j.type = type;
        j.templateId = t.id;
        j.faceUrl = face;
        j.started = System.currentTimeMillis();
        s.jobs.add(j);
        return jobJson(j);
    }

    private Object processList(Req r) {
        State.User u = user(r);
        List<Object> out = new ArrayList<>();
        for (State.Job j : s.jobs(u.id)) {
            s.advance(j, true);
            // Only jobs still in "process" after advancing are listed.
            if (j.status.equals("process")) out.add(jobJson(j));
        }
        return out;
    }

    private Object mergeDetail(Req r) {
        State.Job j = ownJob(r);
        s.advance(j, true);
        return jobJson(j);
    }

    private Object mergeList(Req r) {
        State.User u = user(r);
        // With no type parameter, image results are listed.
        String type = r.p("type") == null ? "image" : r.p("type");
        List<Object> all = new ArrayList<>();
        for (State.Job j : s.jobs(u.id))
            if (j.type.equals(type)) {
                s.advance(j, false);
                all.add(jobJson(j));
            }
        return page(all, r);
    }

    private Object isRead(Req r) {
        ownJob(r).isRead = "1";
        return null;
    }

    private Object retry(Req r) {
        State.Job j = ownJob(r);
        // Only failed jobs can be retried. No coins are charged again; the job's progress fields
        // are reset to their values at creation.
        if (!j.status.equals("fail")) throw new ApiError(FAIL, "该作品无需重试");
        j.status = "process";
        j.polls = 0;
        j.started = System.currentTimeMillis();
        return null;
    }

    private Object mergeDelete(Req r) {
        State.Job j = ownJob(r);
        s.jobs.remove(j);
        // Both the image and the video result paths are removed; whichever does not exist is a
        // no-op.
        s.files.remove("/media/merge/" + j.id + ".png");
        s.files.remove(State.videoPath(j));
        return null;
    }

    private Object oneKeyBeauty(Req r) {
        State.User u = user(r);
        String url = need(r, "imageUrl", "请上传图片");
        charge(u, s.beautyCoins);
        String id = s.nextId();
        // The uploaded image is fetched from State by its URL and tinted towards 0xFFC0CB by 18%,
        // then lifted by 18. A red channel of 100 gives round(100 + 155 * 0.18) + 18 = 146. No job
        // is recorded; only the result's id and URL are returned.
        byte[] img = Media.render(s.fileAt(url), new Color(0xFFC0CB), 0.18f, 18);
        return m("id", id, "img_url", s.put("/media/beauty/" + id + ".png", img), "type", "beauty");
    }

    // ===================================================================== login, bind, account

    private Object smsSend(Req r) {
        String phone = r.p("mobile");
        checkPhone(phone);
        s.issueSms(phone);
        return null;
    }

    private Object phoneLogin(Req r) {
        String phone = r.p("mobile");
        checkPhone(phone);
        // The phone format is checked before the code. An unknown number registers a new user with
        // reg type 2.
        if (!s.useSms(phone, r.p("code"))) throw new ApiError(FAIL, "验证码错误");
        State.User u = s.userByPhone(phone);
        if (u == null) u = s.newUser(phone, 2);
        u.version = r.agent.get("app_version");
        return userJson(u, s.issueToken(u));
    }

    private Object isBind(Req r) {
        String phone = need(r, "mobile", "请输入手机号");
        return m("status", s.userByPhone(phone) != null ? "1" : "0", "mobile", phone);
    }

    private Object bind(Req r) {
        State.User u = user(r);
        String phone = r.p("mobile");
        checkPhone(phone);
        State.User other = s.userByPhone(phone);
        // Rebinding the user's own number is allowed. A number held by another account fails
        // before the code is checked.
        if (other != null && other != u) throw new ApiError(FAIL, "该手机号已被绑定");
        if (!s.useSms(phone, r.p("check_code"))) throw new ApiError(FAIL, "验证码错误");
        u.mobile = phone;
        return null;
    }

    /** The one-key SDK stand-in's token is "onekey-<phone>". */
    private static String oneKeyPhone(Req r) {
        String token = r.p("token");
        if (token == null || !token.startsWith("onekey-")) throw new ApiError(FAIL, "一键登录失败，请使用其他方式登录");
        // "onekey-13800000000" gives the phone "13800000000", which must then pass checkPhone.
        String phone = token.substring("onekey-".length());
        checkPhone(phone);
        return phone;
    }

    private Object oneKeyLogin(Req r) {
        String phone = oneKeyPhone(r);
        State.User u = s.userByPhone(phone);
        // An unknown number registers a new user with reg type 3.
        if (u == null) u = s.newUser(phone, 3);
        u.version = r.agent.get("app_version");
        return userJson(u, s.issueToken(u));
    }

    /** Binds the one-key number to the user when it is free: status "0" + mobile; "1" when another account has it. */
    private Object oneKeyIsBind(Req r) {
        State.User u = user(r);
        String phone = oneKeyPhone(r);
        State.User other = s.userByPhone(phone);
        // When another account holds the number, this user's mobile stays unchanged.
        if (other != null && other != u) return m("status", "1", "mobile", phone);
        u.mobile = phone;
        return m("status", "0", "mobile", phone);
    }

    private Object logout(Req r) {
        // Only the token sent is removed; other tokens of the same user stay valid. With no token,
        // or an unknown one, the call still succeeds.
        if (r.token() != null) s.tokens.remove(r.token());
        return null;
    }

    private Object cancel(Req r) {
        s.cancel(user(r));
        return null;
    }

    // ===================================================================== orders

    private Object packages(Req r) {
        List<Object> out = new ArrayList<>();
        // Prices and descriptions are repeated under several field names: new_money, old_money,
        // desc1 and simple_desc.
        for (State.Package p : s.packages)
            out.add(m("id", p.id, "type", p.type, "name", p.name, "price", p.price, "new_money", p.price,
                    "original_price", p.originalPrice, "old_money", p.originalPrice, "space", 0, "desc1", p.desc,
                    "simple_desc", p.desc, "desc", p.desc, "icon", "", "is_continuous", p.isContinuous,
                    "isSelect", false, "day", p.day, "num", p.num));
        return out;
    }

    private Object createOrder(Req r) {
        State.User u = user(r);
        State.Package p = s.pkg(String.valueOf(r.p("packages_id")));
        if (p == null) throw new ApiError(FAIL, "请确认要选择的套餐");
        State.Order o = new State.Order();
        // rid is "BF", a 14-digit local timestamp and nextId, so two orders in the same second
        // still differ as long as nextId does.
        o.rid = "BF" + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + s.nextId();
        o.userId = u.id;
        o.packageId = p.id;
        // The price text is parsed as a double; a non-numeric price throws and ends as code 500.
        o.money = Double.parseDouble(p.price);
        o.createTime = System.currentTimeMillis() / 1000;
        s.orders.put(o.rid, o);
        return m("order_type", p.type, "rid", o.rid, "pay_money", o.money, "pay_status", o.status,
                "create_time", o.createTime, "is_report", 0);
    }

    private State.Order ownOrder(Req r) {
        State.User u = user(r);
        State.Order o = s.order(String.valueOf(r.p("rid")));
        if (o == null || !o.userId.equals(u.id)) throw new ApiError(FAIL, "订单不存在");
        return o;
    }

    private static String aliOrderString(State.Order o, String method) {
        // The amount is formatted with two decimals: 9.9 becomes "9.90".
        String biz = "{\"out_trade_no\":\"" + o.rid + "\",\"total_amount\":\"" + String.format("%.2f", o.money)
                + "\",\"subject\":\"beautyface\"}";
        return "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                + "&charset=utf-8&method=" + method + "&sign_type=RSA2&timestamp="
                + URLEncoder.encode(State.now(), StandardCharsets.UTF_8) + "&version=1.0&sign=stub";
    }

    private Object pay(Req r) {
        State.Order o = ownOrder(r);
        String mode = String.valueOf(r.p("pay_mode"));
        // pay_mode is recorded before it is checked, so an invalid mode is still stored on the
        // order.
        o.payMode = mode;
        String content = s.pkg(o.packageId).name;
        // Mode "1" answers an order string in ali_data; mode "2" answers a weixin_data map.
        if (mode.equals("1")) return m("rid", o.rid, "content", content, "ali_data", aliOrderString(o, "alipay.trade.app.pay"));
        if (mode.equals("2")) {
            String nonce = UUID.randomUUID().toString().replace("-", "");
            return m("rid", o.rid, "content", content, "weixin_data", m("appid", "wx0000000000000000",
                    "mypackage", "Sign=WXPay", "noncestr", nonce, "partnerid", "1600000000",
                    "prepayid", "wx" + o.rid, "sign", nonce.toUpperCase(),
                    "timestamp", (int) (System.currentTimeMillis() / 1000)));
        }
        throw new ApiError(FAIL, "支付方式错误");
    }

    private Object orderStatus(Req r) {
        State.Order o = ownOrder(r);
        // The status is sent as a string.
        return m("status", String.valueOf(o.status), "rid", o.rid);
    }

    private Object aliSignPage(Req r) {
        // Reuses the order string with a different method name.
        return m("content", aliOrderString(ownOrder(r), "alipay.user.agreement.page.sign"));
    }

    // ===================================================================== feedback and reports

    private Object feedbackList(Req r) {
        State.User u = user(r);
        List<Object> out = new ArrayList<>();
        for (State.Feedback f : s.feedbacks)
            if (u.id.equals(f.userId))
                out.add(0, m("status", f.kfContent == null ? 0 : 1, "name", f.name, "content", f.content,
                        "mobile", f.mobile, "path", f.paths, "created_at", f.createdAt, "kf_content", f.kfContent,
                        "kf_create_time", f.kfTime));
        return out;
    }

    /** JSON body {content, mobile, imgs}: imgs is one string holding a JSON array of data URIs (at most three). */
    private Object feedbackCreate(Req r) {
        // Feedback works without a login; it is then stored with a null userId and name.
        State.User u = s.userByToken(r.token());
        State.Feedback f = new State.Feedback();
        f.content = need(r, "content", "请输入反馈内容");
        f.mobile = r.p("mobile");
        String imgs = r.p("imgs");
        // imgs is a string holding a JSON array, e.g. "[\"data:image/png;base64,...\"]". More than
        // three images are refused before any of them is stored.
        JsonArray list = imgs == null || imgs.isEmpty() ? new JsonArray() : JsonParser.parseString(imgs).getAsJsonArray();
        if (list.size() > 3) throw new ApiError(FAIL, "最多上传3张图片");
        f.id = s.nextId();
        f.userId = u == null ? null : u.id;
        f.name = u == null ? null : u.nick;
        f.createdAt = State.now();
        for (int i = 0; i < list.size(); i++) {
            String uri = list.get(i).getAsString();
            // Each image is stored at /media/feedback/<id>-<i>.<ext>: a png data URI gives
            // "-0.png", jpeg gives "jpg".
            f.paths.add(s.put("/media/feedback/" + f.id + "-" + i + "." + Media.dataUriExt(uri), Media.decodeDataUri(uri)));
        }
        s.feedbacks.add(f);
        return null;
    }

    /** Form fields type, content, mobile. */
    private Object report(Req r) {
        State.Report rep = new State.Report();
        State.User u = s.userByToken(r.token());
        rep.userId = u == null ? null : u.id;
        // No login is needed. type is checked before content, so a request missing both gets the
        // type message.
        rep.type = need(r, "type", "请选择举报原因");
        rep.content = need(r, "content", "请输入举报内容");
        rep.mobile = r.p("mobile");
        rep.time = State.now();
        s.reports.add(rep);
        return null;
    }
}
