/*
 * Stand-in for the teacher API server (the app's repository.api.CommonApi), which can't be had
 * here. A small HTTP server on loopback that serves every CommonApi path with the envelope
 * {"code", "message", "data"} and does the real work on its own in-memory state, seeded at start
 * from teacherapi/seed.json on the class path: teachers, a school, classes, students with parents,
 * punch rounds, cameras and homework. SMS sending is replaced by printing the code to stdout.
 * Signatures are checked exactly as the app's util.StringUtils computes them (reimplemented here,
 * since the server cannot use app classes). Codes are those of the app's config.Constants.
 */
package teacherapi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class TeacherApiServer {

    // Response codes, the values of the app's config.Constants.
    static final int OK = 0;
    static final int ERROR = -1;
    static final int TOKEN_EXPIRED = 8301;
    static final int NO_USER = 8302;
    static final int REFRESH_INVALID = 8303;
    static final int SIGNATURE_ERROR = 8304;
    static final int REFRESH_EXPIRED = 8305;
    static final int TOKEN_INVALID = 8306;
    static final int PAW_ALREADY_SET = 8310;
    static final int PAW_NOT_SET = 8311;
    static final int PAW_ERROR = 8312;
    static final int PARENT_EXISTS = 8313;
    static final int CODE_EXPIRED = 8319;
    /** The 3DES key, the same constant as the app's util.DESUtils.KEY. */
    static final String DES_KEY = "bravitixGlTeacherKey2024";
    /** Image host the app's profile screen prefixes to a head image key. */
    static final String IMG_HOST = "http://pic-cdn.example/";
    static final long CODE_LIFETIME = 5 * 60_000L;
    static final long TOKEN_LIFETIME = 2 * 3600_000L;
    static final long REFRESH_LIFETIME = 30L * 24 * 3600_000L;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Seed db;
    private final HttpServer http;
    private final Map<String, Session> tokens = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private final Map<String, Session> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private final List<Punch> punches = new ArrayList<>();
    /** Upload tokens qiniu() issued, each with its deadline in epoch seconds. */
    private final Map<String, Long> uploadTokens = new ConcurrentHashMap<>();
    /** Seconds an upload token stays valid from its issue. */
    private volatile long uploadTokenLifetime = 3600;

    /** Loads the seed state and binds the (not yet started) server to 127.0.0.1:port. */
    private TeacherApiServer(int port) throws IOException {
        try (InputStream in = TeacherApiServer.class.getResourceAsStream("/teacherapi/seed.json")) {
            if (in == null) {
                throw new IOException("teacherapi/seed.json is not on the class path");
            }
            db = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port) with fresh seed state. */
    public static TeacherApiServer start(int port) {
        try {
            TeacherApiServer server = new TeacherApiServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base URL for the app's SystemConfig.HTTP_HOST, ending with '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Stops the server at once. */
    public void stop() {
        http.stop(0);
    }

    /** The last SMS code issued for phone, or null. */
    public String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Makes every access token issued so far expired: the next call with one answers 8301. */
    public synchronized void expireTokens() {
        for (Session s : tokens.values()) {
            s.expires = 0;
        }
    }

    /** Makes every refresh token issued so far expired: token/reset answers 8305. */
    public synchronized void expireRefreshTokens() {
        for (Session s : refreshTokens.values()) {
            s.expires = 0;
        }
    }

    /** Sets every camera's open hours, on each weekday, to start .. end ("HH:mm"). */
    public synchronized void setCameraHours(String start, String end) {
        for (Camera c : db.cameras) {
            for (CameraRound r : c.rounds) {
                r.time_start = start;
                r.time_end = end;
            }
        }
    }

    // ---- HTTP -------------------------------------------------------------------------------

    /** Answers one request with the {code, message, data} envelope. */
    private void handle(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        int status = 200;
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            JsonObject p = "GET".equals(method) ? query(ex.getRequestURI().getRawQuery()) : body(ex);
            Object data;
            synchronized (this) {
                data = dispatch(method + " " + path, p);
            }
            out.addProperty("code", OK);
            out.addProperty("message", "success");
            if (data != null) {
                out.add("data", gson.toJsonTree(data));
            }
        } catch (ApiError e) {
            status = e.status;
            out.addProperty("code", e.code);
            out.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            out.addProperty("code", ERROR);
            out.addProperty("message", String.valueOf(e));
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The parameters of a URL query string, as a JSON object. */
    private static JsonObject query(String raw) throws IOException {
        JsonObject p = new JsonObject();
        if (raw == null) {
            return p;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }

    /** The request body as a JSON object (empty when it is not one). */
    private static JsonObject body(HttpExchange ex) throws IOException {
        try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement e = new JsonParser().parse(r);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    /** Calls the handler of route ("METHOD path"); 404 when there is none. */
    private Object dispatch(String route, JsonObject p) {
        switch (route) {
            case "POST teacher/vcode": return vcode(p);
            case "POST teacher/signin/vcode": return signinByCode(p);
            case "POST teacher/signin": return signin(p);
            case "POST teacher/token/reset": return resetToken(p);
            case "POST teacher/password/reset": return resetPassword(p);
            case "POST teacher/password/change": return changePassword(p);
            case "POST teacher/signout": return signout(p);
            case "GET teacher": return teacherJson(auth(p));
            case "POST teacher": return updateTeacher(p);
            case "GET teacher/schools": return map("school", school(auth(p)));
            case "GET teacher/school/classes": return classes(p);
            case "GET teacher/class/students": return students(p);
            case "GET teacher/class/punchcard-rounds": return rounds(p);
            case "GET teacher/class/punched-students": return punched(p);
            case "POST teacher/class/student/punch-card": return punch(p);
            case "GET teacher/cameras": return cameras(p);
            case "POST teacher/token/qiniu": return qiniu(p);
            case "POST teacher/homework/create": return createHomework(p);
            case "POST teacher/homework/update": return updateHomework(p);
            case "POST teacher/homework/delete": return deleteHomework(p);
            case "GET teacher/homework": return drafts(p);
            case "POST teacher/homework/class/student": return publish(p);
            case "GET teacher/homework/published": return published(p);
            case "GET teacher/homework/published/confirmed-students": return confirmed(p);
            case "GET teacher/student/parent": return map("parents", parentsOf(student(auth(p), num(p, "student_id")).id));
            case "GET teacher/student/parent/phone_no": return parentByPhone(p);
            case "POST teacher/parent/create": return createParent(p);
            case "POST teacher/student/parent/bind": return bind(p);
            case "POST teacher/student/parent/unbind": return unbind(p);
            default: throw new ApiError(ERROR, "no such endpoint: " + route, 404);
        }
    }

    // ---- sign-in, tokens, passwords ---------------------------------------------------------

    /** Issues an SMS code for a known teacher's phone, "sent" by printing it. */
    private Object vcode(JsonObject p) {
        String phone = str(p, "phone_no");
        teacherByPhone(phone);
        checkSignature(p, sha1(phone));
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new Session(0, System.currentTimeMillis() + CODE_LIFETIME, code));
        lastCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return null;
    }

    /** Signs in with the SMS code (signed with it); 8319 when none is valid. */
    private Object signinByCode(JsonObject p) {
        Teacher t = teacherByPhone(str(p, "phone_no"));
        Session code = codes.get(t.phone_no);
        if (code == null || code.expires < System.currentTimeMillis()) {
            throw new ApiError(CODE_EXPIRED, "code expired");
        }
        checkSignature(p, sha1(code.value));
        codes.remove(t.phone_no);
        return login(t);
    }

    /** Signs in with the password (signed with its SHA1). */
    private Object signin(JsonObject p) {
        Teacher t = teacherByPhone(str(p, "phone_no"));
        if (t.password_sha1 == null) {
            throw new ApiError(PAW_NOT_SET, "password not set");
        }
        checkSignature(p, t.password_sha1);
        return login(t);
    }

    /** Issues an access and a refresh token for t and answers them with the teacher. */
    private Map<String, Object> login(Teacher t) {
        String refresh = newToken();
        refreshTokens.put(refresh, new Session(t.id, System.currentTimeMillis() + REFRESH_LIFETIME, null));
        return map("token", issueToken(t.id, refresh), "refresh_token", refresh,
                "password_is_set", t.password_sha1 == null ? 0 : 1, "teacher", teacherJson(t));
    }

    /** A new access token for the teacher, tied to its refresh token. */
    private String issueToken(int teacherId, String refresh) {
        String token = newToken();
        tokens.put(token, new Session(teacherId, System.currentTimeMillis() + TOKEN_LIFETIME, refresh));
        return token;
    }

    /** Replaces the access tokens of a refresh token with a new one. */
    private Object resetToken(JsonObject p) {
        String refresh = str(p, "refresh_token");
        Session s = refresh == null ? null : refreshTokens.get(refresh);
        if (s == null || s.teacherId != num(p, "teacher_id")) {
            throw new ApiError(REFRESH_INVALID, "refresh token invalid");
        }
        if (s.expires < System.currentTimeMillis()) {
            throw new ApiError(REFRESH_EXPIRED, "refresh token expired");
        }
        tokens.values().removeIf(old -> refresh.equals(old.value));
        return map("token", issueToken(s.teacherId, refresh), "refresh_token", refresh);
    }

    /** new_password = des3(SHA1(paw)); signature = SHA1(des3(SHA1(paw)) + timestamp + nonce). */
    private Object resetPassword(JsonObject p) {
        Teacher t = auth(p);
        if (t.password_sha1 != null) {
            throw new ApiError(PAW_ALREADY_SET, "password already set");
        }
        String hash = decrypt(str(p, "new_password"));
        if (!hash.matches("[0-9a-f]{40}")) {
            throw new ApiError(SIGNATURE_ERROR, "bad new_password");
        }
        checkSignature(p, hash);
        t.password_sha1 = hash;
        return null;
    }

    /**
     * new_password = des3(SHA1(old) + SHA1(new));
     * signature = SHA1(des3(SHA1(SHA1(old) + SHA1(new))) + timestamp + nonce).
     */
    private Object changePassword(JsonObject p) {
        Teacher t = auth(p);
        if (t.password_sha1 == null) {
            throw new ApiError(PAW_NOT_SET, "password not set");
        }
        String both = decrypt(str(p, "new_password"));
        if (!both.matches("[0-9a-f]{80}")) {
            throw new ApiError(SIGNATURE_ERROR, "bad new_password");
        }
        checkSignature(p, sha1(both));
        if (!both.substring(0, 40).equals(t.password_sha1)) {
            throw new ApiError(PAW_ERROR, "wrong password");
        }
        t.password_sha1 = both.substring(40);
        return null;
    }

    /** Drops the token, its refresh token and the other access tokens of that refresh token. */
    private Object signout(JsonObject p) {
        auth(p);
        Session s = tokens.remove(str(p, "token"));
        if (s.value != null) {
            refreshTokens.remove(s.value);
            tokens.values().removeIf(other -> s.value.equals(other.value));
        }
        return null;
    }

    /** Checks the token (8306 unknown, 8301 expired) and that it belongs to teacher_id if sent. */
    private Teacher auth(JsonObject p) {
        String token = str(p, "token");
        Session s = token == null ? null : tokens.get(token);
        if (s == null) {
            throw new ApiError(TOKEN_INVALID, "token invalid");
        }
        if (s.expires < System.currentTimeMillis()) {
            throw new ApiError(TOKEN_EXPIRED, "token expired");
        }
        if (p.has("teacher_id") && num(p, "teacher_id") != s.teacherId) {
            throw new ApiError(TOKEN_INVALID, "token of another teacher");
        }
        for (Teacher t : db.teachers) {
            if (t.id == s.teacherId) {
                return t;
            }
        }
        throw new ApiError(NO_USER, "no such teacher");
    }

    /** auth, and the school_id sent must be the teacher's school (read as cameras reads it). */
    private Teacher authSchool(JsonObject p) {
        Teacher t = auth(p);
        if (num(p, "school_id") != school(t).id) {
            throw new ApiError(ERROR, "not the teacher's school");
        }
        return t;
    }

    /** The teacher with that phone number; 8302 when none. */
    private Teacher teacherByPhone(String phone) {
        for (Teacher t : db.teachers) {
            if (t.phone_no.equals(phone)) {
                return t;
            }
        }
        throw new ApiError(NO_USER, "no such teacher");
    }

    /** The app's getSignature: SHA1(des3(secretSha1) + timestamp + nonce), secretSha1 = SHA1(secret). */
    private void checkSignature(JsonObject p, String secretSha1) {
        String expected = sha1(encrypt(secretSha1) + str(p, "timestamp") + str(p, "nonce"));
        if (!expected.equals(str(p, "signature"))) {
            throw new ApiError(SIGNATURE_ERROR, "signature error");
        }
    }

    // ---- teacher, school, classes, students, punches, cameras -------------------------------

    /** The teacher as the API answers it, head image key prefixed with IMG_HOST. */
    private Map<String, Object> teacherJson(Teacher t) {
        return map("id", t.id, "name", t.name, "gender", t.gender, "phone_no", t.phone_no,
                "head_img_url", t.head_img_key == null || t.head_img_key.isEmpty() ? "" : IMG_HOST + t.head_img_key);
    }

    /** Updates the name, gender and head image of the signed-in teacher, each if sent. */
    private Object updateTeacher(JsonObject p) {
        Teacher t = auth(p);
        if (str(p, "name") != null) {
            t.name = str(p, "name");
        }
        if (str(p, "gender") != null) {
            t.gender = num(p, "gender");
        }
        String head = str(p, "head_img_url");
        if (head != null) {
            t.head_img_key = head.substring(head.lastIndexOf('/') + 1);
        }
        return null;
    }

    /** The teacher's school. */
    private School school(Teacher t) {
        if (db.school.id != t.school_id) {
            throw new ApiError(ERROR, "no school");
        }
        return db.school;
    }

    /** The classes the signed-in teacher teaches. */
    private Object classes(JsonObject p) {
        Teacher t = auth(p);
        List<Object> list = new ArrayList<>();
        for (Klass k : db.classes) {
            if (k.teacher_ids.contains(t.id)) {
                list.add(map("id", k.id, "name", k.name, "alias", k.alias));
            }
        }
        return map("classes", list);
    }

    /** The class with that id, if the teacher teaches it. */
    private Klass klass(Teacher t, int classId) {
        for (Klass k : db.classes) {
            if (k.id == classId && k.teacher_ids.contains(t.id)) {
                return k;
            }
        }
        throw new ApiError(ERROR, "no such class");
    }

    /** The student with that id, if in a class the teacher teaches. */
    private Stu student(Teacher t, int studentId) {
        for (Stu s : db.students) {
            if (s.id != studentId) {
                continue;
            }
            klass(t, s.class_id);
            return s;
        }
        throw new ApiError(ERROR, "no such student");
    }

    /** The students of a class, each with its parents. */
    private Object students(JsonObject p) {
        Klass k = klass(auth(p), num(p, "class_id"));
        List<Object> list = new ArrayList<>();
        for (Stu s : db.students) {
            if (s.class_id != k.id) {
                continue;
            }
            JsonObject o = gson.toJsonTree(s).getAsJsonObject();
            o.add("parents", gson.toJsonTree(parentsOf(s.id)));
            list.add(o);
        }
        return map("students", list);
    }

    /** The parents bound to a student, each with its relation. */
    private List<Object> parentsOf(int studentId) {
        List<Object> list = new ArrayList<>();
        for (Bind b : db.bindings) {
            if (b.student_id != studentId) {
                continue;
            }
            Parent pa = parent(b.parent_id);
            list.add(map("id", pa.id, "name", pa.name, "phone_no", pa.phone_no, "relation", b.relation));
        }
        return list;
    }

    /** The punch rounds of a class. */
    private Object rounds(JsonObject p) {
        Klass k = klass(auth(p), num(p, "class_id"));
        List<Round> list = new ArrayList<>();
        for (Round r : db.punchcardrounds) {
            if (r.class_id == k.id) {
                list.add(r);
            }
        }
        return map("punchcardrounds", list);
    }

    /** Students of the class punched for round_id on date (yyyy-MM-dd, month and day may be unpadded). */
    private Object punched(JsonObject p) {
        Klass k = klass(auth(p), num(p, "class_id"));
        int roundId = num(p, "round_id");
        String[] ymd = str(p, "date").trim().split("-");
        LocalDate date = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        List<Object> list = new ArrayList<>();
        for (Punch pu : punches) {
            if (pu.round_id != roundId || !localDate(pu.datetime).equals(date)) {
                continue;
            }
            for (Stu s : db.students) {
                if (s.id == pu.student_id && s.class_id == k.id) {
                    list.add(map("id", s.id, "datetime", pu.datetime, "is_proxy", pu.is_proxy));
                }
            }
        }
        return map("students", list);
    }

    /** A teacher's punch on a student's behalf (is_proxy 1); a second punch for the same round and day is kept once. */
    private Object punch(JsonObject p) {
        Stu s = student(authSchool(p), num(p, "student_id"));
        int roundId = num(p, "round_id");
        Round round = null;
        for (Round r : db.punchcardrounds) {
            if (r.id == roundId && r.class_id == s.class_id) {
                round = r;
            }
        }
        if (round == null) {
            throw new ApiError(ERROR, "no such round for the student's class");
        }
        long when = str(p, "datetime") == null ? System.currentTimeMillis() / 1000 : (long) Double.parseDouble(str(p, "datetime"));
        for (Punch pu : punches) {
            if (pu.student_id == s.id && pu.round_id == roundId && localDate(pu.datetime).equals(localDate(when))) {
                return null;
            }
        }
        punches.add(new Punch(s.id, roundId, when, 1, str(p, "image_url")));
        return null;
    }

    /** The local date of an epoch second, in the system time zone. */
    private static LocalDate localDate(long epochSecond) {
        return Instant.ofEpochSecond(epochSecond).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The cameras of the teacher's school. */
    private Object cameras(JsonObject p) {
        Teacher t = auth(p);
        if (num(p, "school_id") != school(t).id) {
            throw new ApiError(ERROR, "not the teacher's school");
        }
        List<Camera> list = new ArrayList<>();
        for (Camera c : db.cameras) {
            if (c.school_id == t.school_id) {
                list.add(c);
            }
        }
        return map("cameras", list);
    }

    /**
     * A Qiniu-shaped upload token, ak:sign:urlsafe-base64({"scope", "deadline"}), and the key to
     * store the head image under. The sign is random: the upload stand-in asks uploadTokenValid
     * instead of checking a secret key.
     */
    private Object qiniu(JsonObject p) {
        Teacher t = auth(p);
        String key = "head_" + t.id + "_" + System.currentTimeMillis() + ".jpg";
        long deadline = System.currentTimeMillis() / 1000 + uploadTokenLifetime;
        byte[] sign = new byte[20];
        random.nextBytes(sign);
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder();
        String policy = gson.toJson(map("scope", "gl-head:" + key, "deadline", deadline));
        String token = "teacherapi:" + b64.encodeToString(sign) + ":" + b64.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        uploadTokens.put(token, deadline);
        return map("token", token, "key", key);
    }

    /** Whether token is an upload token this server issued, its deadline not passed. */
    public boolean uploadTokenValid(String token) {
        Long deadline = uploadTokens.get(token);
        return deadline != null && deadline >= System.currentTimeMillis() / 1000;
    }

    /** Sets the lifetime of the upload tokens issued from now on (a negative one: born expired). */
    public void setUploadTokenLifetime(long seconds) {
        uploadTokenLifetime = seconds;
    }

    // ---- homework ---------------------------------------------------------------------------

    /** Creates a draft homework of the signed-in teacher. */
    private Object createHomework(JsonObject p) {
        Teacher t = authSchool(p);
        Homework h = new Homework();
        h.id = 1;
        for (Homework o : db.homeworks) {
            h.id = Math.max(h.id, o.id + 1);
        }
        h.teacher_id = t.id;
        fillHomework(t, h, p);
        h.confirmed_student_ids = new ArrayList<>();
        db.homeworks.add(h);
        return map("homework_id", h.id);
    }

    /** Sets the classes, title, content and datetime of h from the request. */
    private void fillHomework(Teacher t, Homework h, JsonObject p) {
        String classIds = str(p, "class_id_string");
        if (classIds == null || classIds.trim().isEmpty()) {
            throw new ApiError(ERROR, "no classes");
        }
        for (String id : classIds.split(",")) {
            klass(t, Integer.parseInt(id.trim()));
        }
        JsonObject hw = p.has("homework") ? p.getAsJsonObject("homework") : new JsonObject();
        h.class_id_string = classIds;
        h.title = str(hw, "title");
        h.content = str(hw, "content");
        h.datetime = str(hw, "datetime");
    }

    /** The teacher's homework with that id. */
    private Homework homework(Teacher t, int id) {
        for (Homework h : db.homeworks) {
            if (h.id == id && h.teacher_id == t.id) {
                return h;
            }
        }
        throw new ApiError(ERROR, "no such homework");
    }

    /** Updates a draft homework. */
    private Object updateHomework(JsonObject p) {
        Teacher t = auth(p);
        JsonObject hw = p.has("homework") ? p.getAsJsonObject("homework") : new JsonObject();
        Homework h = homework(t, num(hw, "id"));
        if (h.published) {
            throw new ApiError(ERROR, "homework already published");
        }
        fillHomework(t, h, p);
        return null;
    }

    /** Deletes a homework of the signed-in teacher. */
    private Object deleteHomework(JsonObject p) {
        db.homeworks.remove(homework(auth(p), num(p, "homework_id")));
        return null;
    }

    /** Publishes a draft homework. */
    private Object publish(JsonObject p) {
        Homework h = homework(authSchool(p), num(p, "homework_id"));
        if (h.published) {
            throw new ApiError(ERROR, "homework already published");
        }
        h.published = true;
        return null;
    }

    /** The teacher's homeworks, published or drafts, newest first. */
    private List<Object> homeworks(Teacher t, boolean published) {
        List<Homework> mine = new ArrayList<>();
        for (Homework h : db.homeworks) {
            if (h.teacher_id == t.id && h.published == published) {
                mine.add(h);
            }
        }
        mine.sort(Comparator.comparingInt((Homework h) -> h.id).reversed());
        List<Object> list = new ArrayList<>();
        for (Homework h : mine) {
            list.add(map("id", h.id, "title", h.title, "content", h.content, "datetime", h.datetime,
                    "class_id_string", h.class_id_string));
        }
        return list;
    }

    /** Drafts, newest first, paged by offset and len. */
    private Object drafts(JsonObject p) {
        List<Object> all = homeworks(auth(p), false);
        int from = Math.min(Math.max(0, num(p, "offset")), all.size());
        int to = Math.min(all.size(), from + Math.max(0, num(p, "len")));
        return map("homeworks", new ArrayList<>(all.subList(from, to)));
    }

    /** Published homeworks, newest first. */
    private Object published(JsonObject p) {
        return map("homeworks", homeworks(auth(p), true));
    }

    /** A homework with the students who confirmed it. */
    private Object confirmed(JsonObject p) {
        Homework h = homework(auth(p), num(p, "homework_id"));
        return map("homework", map("title", h.title, "content", h.content, "datettime", h.datetime),
                "class_id_string", h.class_id_string, "confirmed_student_ids", h.confirmed_student_ids);
    }

    // ---- parents ----------------------------------------------------------------------------

    /** The parent with that id; 8302 when none. */
    private Parent parent(int id) {
        for (Parent pa : db.parents) {
            if (pa.id == id) {
                return pa;
            }
        }
        throw new ApiError(NO_USER, "no such parent");
    }

    /** The parent of the teacher's school with that phone number; 8302 when none. */
    private Object parentByPhone(JsonObject p) {
        Teacher t = authSchool(p);
        String phone = str(p, "phone_no");
        for (Parent pa : db.parents) {
            if (pa.school_id == t.school_id && pa.phone_no.equals(phone)) {
                return map("parent", map("id", pa.id, "name", pa.name, "phone_no", pa.phone_no));
            }
        }
        throw new ApiError(NO_USER, "no such parent");
    }

    /** Creates a parent in the teacher's school; 8313 when the phone number is taken there. */
    private Object createParent(JsonObject p) {
        Teacher t = authSchool(p);
        JsonObject in = p.has("parent") ? p.getAsJsonObject("parent") : new JsonObject();
        String phone = str(in, "phone_no");
        if (phone == null || phone.isEmpty()) {
            throw new ApiError(ERROR, "no phone_no");
        }
        Parent pa = new Parent();
        pa.id = 1;
        for (Parent o : db.parents) {
            if (o.school_id == t.school_id && o.phone_no.equals(phone)) {
                throw new ApiError(PARENT_EXISTS, "parent exists");
            }
            pa.id = Math.max(pa.id, o.id + 1);
        }
        pa.school_id = t.school_id;
        pa.phone_no = phone;
        pa.name = str(in, "name");
        db.parents.add(pa);
        return map("parent_id", pa.id);
    }

    /** Binds a parent to a student, or updates the relation if already bound. */
    private Object bind(JsonObject p) {
        Stu s = student(authSchool(p), num(p, "student_id"));
        Parent pa = parent(num(p, "parent_id"));
        int relation = num(p, "relation");
        for (Bind b : db.bindings) {
            if (b.student_id == s.id && b.parent_id == pa.id) {
                b.relation = relation;
                return null;
            }
        }
        db.bindings.add(new Bind(s.id, pa.id, relation));
        return null;
    }

    /** Unbinds a parent from a student. */
    private Object unbind(JsonObject p) {
        Stu s = student(auth(p), num(p, "student_id"));
        int parentId = num(p, "parent_id");
        if (!db.bindings.removeIf(b -> b.student_id == s.id && b.parent_id == parentId)) {
            throw new ApiError(ERROR, "parent not bound to the student");
        }
        return null;
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** A JSON object from alternating keys and values. */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** The parameter key as a string, or null when absent, null or not a primitive. */
    private static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** The parameter key as an int; an error when missing or not a number. */
    private static int num(JsonObject p, String key) {
        String s = str(p, key);
        if (s == null) {
            throw new ApiError(ERROR, "missing " + key);
        }
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new ApiError(ERROR, "bad " + key);
        }
    }

    /** A new random token, 32 hex digits. */
    private String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** SHA1 of the UTF-8 bytes of s, lowercase hex. */
    static String sha1(String s) {
        try {
            return hex(MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 3DES/ECB/PKCS5 with DES_KEY, lowercase hex: the app's DESUtils.des3EncodeECB. */
    static String encrypt(String s) {
        return hex(des3(Cipher.ENCRYPT_MODE, s.getBytes(StandardCharsets.UTF_8)));
    }

    /** Reverse of encrypt; 8304 when the text is not such a cipher text. */
    static String decrypt(String hex) {
        if (hex == null || !hex.matches("([0-9a-fA-F]{2})+")) {
            throw new ApiError(SIGNATURE_ERROR, "bad cipher text");
        }
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(des3(Cipher.DECRYPT_MODE, b), StandardCharsets.UTF_8);
    }

    /** Encrypts or decrypts (mode) with 3DES/ECB/PKCS5 and DES_KEY; 8304 on failure. */
    private static byte[] des3(int mode, byte[] in) {
        try {
            Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            c.init(mode, new SecretKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8), "DESede"));
            return c.doFinal(in);
        } catch (Exception e) {
            throw new ApiError(SIGNATURE_ERROR, "bad cipher text");
        }
    }

    /** The bytes as lowercase hex. */
    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    // ---- small classes ----------------------------------------------------------------------

    /** An error answered as {code, message}, HTTP 200 unless status says otherwise. */
    static final class ApiError extends RuntimeException {
        final int code;
        final int status;

        /** An error answered with HTTP 200. */
        ApiError(int code, String message) {
            this(code, message, 200);
        }

        /** An error answered with the given HTTP status. */
        ApiError(int code, String message, int status) {
            super(message);
            this.code = code;
            this.status = status;
        }
    }

    /** An access token, refresh token (teacherId, expiry) or SMS code (value, expiry). */
    static final class Session {
        final int teacherId;
        volatile long expires;
        /** For an access token: its refresh token; for an SMS code: the code. */
        final String value;

        /** A session of the teacher, expiring at expires (epoch millis). */
        Session(int teacherId, long expires, String value) {
            this.teacherId = teacherId;
            this.expires = expires;
            this.value = value;
        }
    }

    // ---- state, as seed.json holds it -------------------------------------------------------

    static final class Seed {
        School school;
        List<Teacher> teachers;
        List<Klass> classes;
        List<Stu> students;
        List<Parent> parents;
        List<Bind> bindings;
        List<Round> punchcardrounds;
        List<Camera> cameras;
        List<Homework> homeworks;
    }

    static final class School {
        int id;
        String name;
    }

    /** password_sha1 is SHA1 of the password, null when none is set. */
    static final class Teacher {
        int id;
        int school_id;
        int gender;
        String phone_no;
        String name;
        String head_img_key;
        String password_sha1;
    }

    static final class Klass {
        int id;
        String name;
        String alias;
        List<Integer> teacher_ids;
    }

    static final class Stu {
        int id;
        int class_id;
        int gender;
        int health_status;
        int student_type;
        String name;
        String birthday;
        String head_img_url;
        String card_no;
        String id_no;
        String address;
        String parent_phone_no;
        String parent_phone_no2;
    }

    static final class Parent {
        int id;
        int school_id;
        String name;
        String phone_no;
    }

    /** relation: 1 father, 2 mother, 99 other. */
    static final class Bind {
        int student_id;
        int parent_id;
        int relation;

        /** An empty binding, for Gson. */
        Bind() {
        }

        /** The student bound to the parent with the relation. */
        Bind(int studentId, int parentId, int relation) {
            student_id = studentId;
            parent_id = parentId;
            this.relation = relation;
        }
    }

    /** A punch round of a class on a weekday (1 Monday .. 7 Sunday), times "HH:mm". */
    static final class Round {
        int id;
        int class_id;
        int weekday;
        int round_type;
        String name;
        String time_start;
        String time_end;
    }

    static final class Camera {
        int id;
        int school_id;
        String name;
        String channel_no;
        List<CameraRound> rounds;
    }

    static final class CameraRound {
        int weekday;
        String time_start;
        String time_end;
    }

    static final class Homework {
        int id;
        int teacher_id;
        String title;
        String content;
        String datetime;
        String class_id_string;
        boolean published;
        List<Integer> confirmed_student_ids;
    }

    /** A punch on a student's behalf; datetime in epoch seconds. */
    static final class Punch {
        final int student_id;
        final int round_id;
        final int is_proxy;
        final long datetime;
        final String image_url;

        /** The student's punch for the round at datetime (epoch seconds), with its proxy flag and image. */
        Punch(int studentId, int roundId, long datetime, int isProxy, String imageUrl) {
            student_id = studentId;
            round_id = roundId;
            this.datetime = datetime;
            is_proxy = isProxy;
            image_url = imageUrl;
        }
    }
}
