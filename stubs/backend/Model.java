// Stands in for the app's backend: the in-memory state of BackendServer (sample data from data.json,
// users, carts, orders, coins, coupons, learn cards, stored objects), fresh for each start.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Model {
    static final long MINUTE = 60_000L, DAY = 86_400_000L;
    static final SecureRandom RANDOM = new SecureRandom();

    public final long started = System.currentTimeMillis();
    /** The sample data as loaded; a test may change it before the app asks. */
    public final JsonObject data;
    final Map<Integer, JsonObject> courses = new LinkedHashMap<>(), classifies = new HashMap<>(), sections = new HashMap<>();
    final Map<Integer, Integer> courseOf = new HashMap<>(), classifyOf = new HashMap<>();
    /** Users by phone number. */
    public final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    /** Third-party identities waiting to be bound to a phone ("qq:"/"wx:" + credential), by auth token. */
    final Map<String, String> pendingAuth = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, String> lastSms = new HashMap<>();
    /** Learn cards by code. */
    public final Map<String, Card> cards = new LinkedHashMap<>();
    /** The object store (and uploads shown on the static hosts), by key. */
    public final Map<String, byte[]> objects = new HashMap<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public String lastPaymentId;
    /** Courses per page of the course lists. */
    public int pageSize = 10;
    final KeyPair rsa;
    final String rsaKey = hex(8);
    private int nextUserId = 10001, seq = 1;

    public static final class User {
        public int id, gender, schoolId = -1, gradeId = -1;
        public String phone, password, payPassword, nickname = "", headPortrait = "", className = "", qq, wx;
        public BigDecimal coins = BigDecimal.ZERO;
        public boolean giftTaken;
        public final List<Coupon> coupons = new ArrayList<>();
        public final List<CartEntry> cart = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<Recharge> recharges = new ArrayList<>();
        public final List<UserCourse> courses = new ArrayList<>();
        public final List<Bill> bills = new ArrayList<>();
        public final Set<Integer> readMessages = new LinkedHashSet<>();
    }

    public static final class Coupon {
        public int id, couponId;
        public BigDecimal amount, amountLimit;
        public long validityDate, expirationDate;
        public String orderId;
    }

    public static final class CartEntry {
        public int id, courseId;
        public final Set<Integer> classifyIds = new LinkedHashSet<>();
    }

    public static final class Line {
        public int userOrderCourseId, courseId, review;
        public final Set<Integer> classifyIds = new LinkedHashSet<>();
        public BigDecimal originalPrice = BigDecimal.ZERO, currentPrice = BigDecimal.ZERO;
        public String star, content;
    }

    public static final class Order {
        public String id;
        public long createTime;
        /** 0 unpaid, 1 paid, 3 cancelled. */
        public int status;
        public Integer paymentType;
        public final List<Line> lines = new ArrayList<>();
        public BigDecimal originalAmount = BigDecimal.ZERO, discountAmount = BigDecimal.ZERO, couponAmount = BigDecimal.ZERO, actualAmount = BigDecimal.ZERO;
        public Coupon coupon;
    }

    public static final class Recharge {
        public String id, paymentType;
        public BigDecimal coins, price;
        public int status;
    }

    public static final class UserCourse {
        public int id, courseId;
        public long validityDate, expirationDate;
        public final Set<Integer> classifyIds = new LinkedHashSet<>(), learned = new LinkedHashSet<>();
    }

    public static final class Bill {
        /** 0 recharge, 1 course purchase. */
        public int type;
        public BigDecimal amount;
        public long createTime;
        public String orderId;
    }

    public static final class Card {
        public String code;
        public int id, courseId;
        public BigDecimal amount, amountLimit;
        public long validityDate, expirationDate, activated;
        public User owner;
        public boolean used;
    }

    Model(File file) throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        }
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            rsa = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement ce : arr(data, "courses")) {
            JsonObject c = ce.getAsJsonObject();
            courses.put(i(c, "id"), c);
            for (JsonElement ke : arr(c, "classifies")) {
                JsonObject k = ke.getAsJsonObject();
                classifies.put(i(k, "id"), k);
                courseOf.put(i(k, "id"), i(c, "id"));
                for (JsonElement se : arr(k, "sections")) {
                    sections.put(i(se.getAsJsonObject(), "id"), se.getAsJsonObject());
                    classifyOf.put(i(se.getAsJsonObject(), "id"), i(k, "id"));
                }
            }
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("objects").entrySet())
            objects.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        int cardId = 1;
        for (JsonElement ce : arr(data, "learnCards")) {
            JsonObject c = ce.getAsJsonObject();
            Card card = new Card();
            card.code = s(c, "code");
            card.id = cardId++;
            card.courseId = i(c, "courseId");
            card.amount = d(c, "amount");
            card.amountLimit = d(c, "amountLimit");
            card.validityDate = started;
            card.expirationDate = started + i(c, "days") * DAY;
            cards.put(card.code, card);
        }
        for (JsonElement ue : arr(data, "users")) {
            JsonObject o = ue.getAsJsonObject();
            User u = newUser(s(o, "phone"), s(o, "password"));
            u.payPassword = o.has("payPassword") ? s(o, "payPassword") : null;
            u.nickname = s(o, "nickname");
            u.gender = i(o, "gender");
            u.schoolId = i(o, "schoolId");
            u.gradeId = i(o, "gradeId");
            u.className = s(o, "className");
            u.coins = d(o, "coins");
            for (JsonElement c : arr(o, "coupons")) giveCoupon(u, c.getAsInt());
            for (JsonElement oc : arr(o, "courses")) {
                JsonObject x = oc.getAsJsonObject();
                List<Integer> ids = new ArrayList<>();
                for (JsonElement k : x.has("classifyIds") ? arr(x, "classifyIds") : arr(course(i(x, "courseId")), "classifies"))
                    ids.add(k.isJsonObject() ? i(k.getAsJsonObject(), "id") : k.getAsInt());
                grant(u, i(x, "courseId"), ids);
            }
        }
    }

    User newUser(String phone, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.password = password;
        users.put(phone, u);
        return u;
    }

    String token(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        return t;
    }

    String nextId() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", seq++);
    }

    int nextSeq() {
        return seq++;
    }

    Coupon giveCoupon(User u, int couponId) {
        JsonObject t = find(arr(data, "coupons"), couponId);
        if (t == null) return null;
        Coupon c = new Coupon();
        c.id = 50000 + nextSeq();
        c.couponId = couponId;
        c.amount = d(t, "amount");
        c.amountLimit = d(t, "amountLimit");
        long now = System.currentTimeMillis();
        c.expirationDate = now + i(t, "days") * DAY;
        c.validityDate = Math.min(now, c.expirationDate - 30 * DAY);
        u.coupons.add(c);
        return c;
    }

    /** Gives the user these classifies of a course, adding to the user-course that holds it. */
    UserCourse grant(User u, int courseId, Iterable<Integer> classifyIds) {
        UserCourse uc = userCourseOf(u, courseId);
        if (uc == null) {
            uc = new UserCourse();
            uc.id = 30000 + nextSeq();
            uc.courseId = courseId;
            uc.validityDate = System.currentTimeMillis();
            uc.expirationDate = uc.validityDate + i(course(courseId), "validDays") * DAY;
            u.courses.add(uc);
        }
        for (Integer k : classifyIds) uc.classifyIds.add(k);
        return uc;
    }

    UserCourse userCourseOf(User u, int courseId) {
        if (u != null) for (UserCourse uc : u.courses) if (uc.courseId == courseId) return uc;
        return null;
    }

    boolean owns(User u, int classifyId) {
        Integer c = courseOf.get(classifyId);
        UserCourse uc = c == null ? null : userCourseOf(u, c);
        return uc != null && uc.classifyIds.contains(classifyId);
    }

    JsonObject course(int id) {
        return courses.get(id);
    }

    BigDecimal price(Iterable<Integer> classifyIds, String key) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Integer k : classifyIds) sum = sum.add(d(classifies.get(k), key));
        return sum.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    List<Integer> classifyIds(JsonObject course) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement k : arr(course, "classifies")) ids.add(i(k.getAsJsonObject(), "id"));
        return ids;
    }

    /** Start and end of a timed (live) section in ms, or null. */
    long[] window(JsonObject section) {
        if (!section.has("startMinutes")) return null;
        long start = started + i(section, "startMinutes") * MINUTE;
        return new long[]{start, start + i(section, "minutes") * MINUTE};
    }

    String decrypt(String base64, String key) {
        if (base64 == null || !rsaKey.equals(key)) return null;
        try {
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(javax.crypto.Cipher.DECRYPT_MODE, rsa.getPrivate());
            return new String(c.doFinal(java.util.Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < n; k++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    static JsonObject find(JsonArray a, int id) {
        for (JsonElement e : a) if (i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    static JsonArray arr(JsonObject o, String k) {
        return o != null && o.has(k) ? o.getAsJsonArray(k) : new JsonArray();
    }

    static String s(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static int i(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    static BigDecimal d(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsBigDecimal() : BigDecimal.ZERO;
    }
}
