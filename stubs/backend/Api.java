// Stands in for the app's backend: answers every POST path of ApiService with {event, describe, data},
// doing the work on Model.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import backend.Model.*;

import static backend.Model.*;

final class Api {
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("/user/register", "/user/login",
            "/user/login/sms/send", "/user/register/sms/send", "/user/password/reset", "/user/password/reset/sms/send",
            "/user/agreement"));
    private final Model m;

    Api(Model m) {
        this.m = m;
    }

    static final class Fail extends RuntimeException {
        final String event;

        Fail(String event, String describe) {
            super(describe, null, false, false);
            this.event = event;
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) if (kv[k + 1] != null) r.put((String) kv[k], kv[k + 1]);
        return r;
    }

    static Map<String, Object> ok(Object data) {
        return map("event", "SUCCESS", "describe", "", "data", data);
    }

    static Map<String, Object> err(String event, String describe) {
        return map("event", event, "describe", describe);
    }

    Map<String, Object> call(String path, JsonObject b, String token) {
        User u = m.tokens.get(token);
        if (u == null && (path.startsWith("/user/") && !OPEN.contains(path) || path.startsWith("/oss/") || path.startsWith("/message/")))
            return err("UNAUTHORIZED", "请先登录");
        try {
            return route(path, b, u);
        } catch (Fail f) {
            return err(f.event, f.getMessage());
        }
    }

    private Map<String, Object> route(String path, JsonObject b, User u) {
        JsonObject data = m.data;
        long now = System.currentTimeMillis();
        switch (path) {
            // start-up, configuration and static text
            case "/startup_page/app": {
                JsonObject p = data.getAsJsonObject("startupPage");
                return ok(map("id", i(p, "id"), "pic", s(p, "pic"), "state", i(p, "state"), "displayTime", i(p, "displayTime"),
                        "startTime", m.started + i(p, "startMinutes") * MINUTE, "endTime", m.started + i(p, "endMinutes") * MINUTE));
            }
            case "/guide_page/list/app":
                return ok(map("guidePageList", data.get("guidePages")));
            case "/configuration/view_time_limit":
                return ok(map("value", s(data, "viewTimeLimit")));
            case "/course/section/video/pause/dialog":
                return ok(data.get("pauseDialog"));
            case "/about_us":
            case "/privacy_policy":
            case "/user/agreement":
                return ok(map("resource", s(data.getAsJsonObject("pages"), path.substring(path.lastIndexOf('/') + 1))));
            case "/contact_information/app":
                return ok(data.get("contact"));
            case "/help/classify/list":
                return ok(data.get("help"));
            case "/share/getBuyCount":
                return ok(String.valueOf(u == null ? 0 : paidOrders(u)));
            case "/banner/list":
                return ok(data.get("banners"));

            // account
            case "/user/register/sms/send":
                if (m.users.containsKey(phone(b))) throw new Fail("IDENTITY_ALREADY_EXISTS", "该手机号已注册");
                return sms("register", phone(b));
            case "/user/login/sms/send":
                return sms("login", registered(phone(b)).phone);
            case "/user/password/reset/sms/send":
                return sms("reset", registered(phone(b)).phone);
            case "/user/update/password/sms/send":
                return sms("password", u.phone);
            case "/user/payment_password/sms/send":
                return sms("payment", u.phone);
            case "/user/update/phone_number/sms/send":
                if (m.users.containsKey(phone(b))) throw new Fail("IDENTITY_ALREADY_EXISTS", "该手机号已被注册");
                return sms("phone", phone(b));
            case "/user/register": {
                String phone = phone(b), auth = str(b, "authToken");
                if (m.users.containsKey(phone)) throw new Fail("IDENTITY_ALREADY_EXISTS", "该手机号已注册");
                String identity = auth.isEmpty() ? null : pending(auth);
                if (!auth.isEmpty() && identity == null) throw new Fail("AUTH_TOKEN_INVALID", "授权凭证不存在或已失效");
                password(b, "password");
                checkSms("register", phone, str(b, "smsCode"));
                User n = m.newUser(phone, str(b, "password"));
                n.schoolId = num(b, "schoolId", -1);
                n.gradeId = num(b, "gradeId", -1);
                n.className = str(b, "className");
                n.nickname = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
                bind(n, identity);
                for (JsonElement c : arr(data, "newUserCoupons")) m.giveCoupon(n, c.getAsInt());
                return ok(null);
            }
            case "/user/login": {
                int type = num(b, "type", -1);
                String credential = str(b, "credential");
                if (type == 2 || type == 3) {
                    if (credential.isEmpty()) throw new Fail("INVALID_PARAMETER", "授权失败");
                    String identity = (type == 3 ? "qq:" : "wx:") + credential;
                    for (User x : m.users.values())
                        if (identity.equals(type == 3 ? x.qq : x.wx)) return login(x);
                    String auth = hex(16);
                    m.pendingAuth.put(auth, identity);
                    return map("event", "IDENTITY_DOES_NOT_EXIST", "describe", "请绑定手机号",
                            "data", map("Authtoken", (type == 3 ? "qq" : "wx") + auth));
                }
                User x = registered(phone(b));
                if (type == 1 && !credential.equals(x.password)) throw new Fail("PASSWORD_ERROR", "账号或密码错误");
                if (type == 0) {
                    String auth = str(b, "authToken"), identity = auth.isEmpty() ? null : pending(auth);
                    if (!auth.isEmpty() && identity == null) throw new Fail("AUTH_TOKEN_INVALID", "授权凭证不存在或已失效");
                    checkSms("login", x.phone, credential);
                    bind(x, identity);
                } else if (type != 1) throw new Fail("INVALID_PARAMETER", "不支持的登录方式");
                return login(x);
            }
            case "/user/password/reset": {
                User x = registered(phone(b));
                password(b, "password");
                checkSms("reset", x.phone, str(b, "smsCode"));
                x.password = str(b, "password");
                return login(x);
            }
            case "/user/cancel":
                m.users.remove(u.phone);
                m.tokens.values().removeAll(Collections.singleton(u));
                return ok(null);
            case "/user/update/password":
                password(b, "password");
                checkSms("password", u.phone, str(b, "smsCode"));
                u.password = str(b, "password");
                return ok(null);
            case "/user/phone_number/cipher":
                return ok(map("phoneNumber", u.phone.substring(0, 3) + "****" + u.phone.substring(u.phone.length() - 4)));
            case "/user/update/phone_number": {
                String phone = phone(b);
                if (m.users.containsKey(phone)) throw new Fail("IDENTITY_ALREADY_EXISTS", "该手机号已被注册");
                checkSms("phone", phone, str(b, "smsCode"));
                m.users.remove(u.phone);
                u.phone = phone;
                m.users.put(phone, u);
                return ok(null);
            }
            case "/user/payment_password/public_key":
                return ok(map("publicKey", java.util.Base64.getEncoder().encodeToString(m.rsa.getPublic().getEncoded()), "rsaKey", m.rsaKey));
            case "/user/payment_password/update": {
                String pin = m.decrypt(str(b, "password"), str(b, "rsaKey"));
                if (pin == null) throw new Fail("PAYMENT_PASSWORD_ERROR", "支付密码解密失败，请重试");
                if (!pin.matches("\\d{6}")) throw new Fail("INVALID_PARAMETER", "支付密码须为6位数字");
                checkSms("payment", u.phone, str(b, "code"));
                u.payPassword = pin;
                return ok(null);
            }

            // profile, school, grade, class
            case "/user/my": {
                JsonObject school = find(arr(data, "schools"), u.schoolId);
                return ok(map("id", u.id, "headPortrait", u.headPortrait, "nickname", u.nickname, "gender", u.gender,
                        "phoneNumber", u.phone, "schoolName", s(school, "name"), "schoolId", u.schoolId,
                        "gradeName", gradeName(u.gradeId), "gradeId", u.gradeId, "className", u.className));
            }
            case "/oss/credentials/put":
                return ok(map("resource", "head_portrait/" + u.id + "/" + hex(8) + ".jpg", "credentials", sts()));
            case "/user/update/head_portrait":
                u.headPortrait = required(b, "headPortrait", "请上传头像");
                return ok(null);
            case "/user/update/nickname":
                u.nickname = required(b, "nickname", "昵称不能为空").trim();
                return ok(null);
            case "/user/update/gender": {
                int g = num(b, "gender", -1);
                if (g < 0 || g > 2) throw new Fail("INVALID_PARAMETER", "性别参数错误");
                u.gender = g;
                return ok(null);
            }
            case "/user/update/school_grade": {
                int school = num(b, "schoolId", -1);
                if (find(arr(data, "schools"), school) == null) throw new Fail("NOT_FOUND", "学校不存在");
                u.schoolId = school;
                u.gradeId = num(b, "gradeId", -1);
                return ok(null);
            }
            case "/user/update/class":
                u.className = required(b, "className", "班级不能为空");
                return ok(null);
            case "/user/feedback/save":
                m.feedback.add(map("userId", u.id, "problem", required(b, "problem", "请填写问题描述"), "imageList", b.get("imageList"), "createTime", now));
                return ok(null);
            case "/school/list":
                return ok(data.get("schools"));
            case "/school/list/v2": {
                JsonArray r = new JsonArray();
                for (JsonElement e : arr(data, "schools")) if (s(e.getAsJsonObject(), "name").contains(str(b, "name"))) r.add(e);
                return ok(r);
            }
            case "/grade/list": {
                JsonObject school = find(arr(data, "schools"), num(b, "schoolId", -1));
                return ok(school == null ? data.get("grades") : school.get("gradeList"));
            }
            case "/class/list/default":
                return ok(data.get("classes"));

            // catalogue
            case "/course/grade/list":
                return ok(data.get("grades"));
            case "/course/subject/list":
                return ok(data.get("subjects"));
            case "/course/list/recommend": {
                Map<String, Object> r = map("free", new ArrayList<>(), "demand", new ArrayList<>(), "live", new ArrayList<>());
                for (JsonObject c : m.courses.values())
                    if (s(c, "recommend").equals("true") && matches(c, b, null)) list(r, kind(c)).add(item(c));
                return ok(r);
            }
            case "/course/list":
            case "/course/list/live":
            case "/course/list/demand":
            case "/course/list/free": {
                String kind = path.equals("/course/list") ? null : path.substring(path.lastIndexOf('/') + 1);
                List<Object> all = new ArrayList<>();
                for (JsonObject c : m.courses.values()) if ((kind == null || kind.equals(kind(c))) && matches(c, b, str(b, "keyword"))) all.add(item(c));
                int size = m.pageSize, from = (Math.max(num(b, "page", 1), 1) - 1) * size;
                return ok(from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size)));
            }
            case "/course/detail": {
                JsonObject c = m.course(num(b, "id", -1));
                if (c == null) return ok(new ArrayList<>());
                UserCourse uc = m.userCourseOf(u, i(c, "id"));
                return ok(detail(c, uc, false, now, now + i(c, "validDays") * DAY));
            }
            case "/course/give/dialog":
                return ok(map("show", u == null || !u.giftTaken ? 1 : 0, "pic", s(data, "giveDialogPic")));
            case "/course/purchased/dialog":
                return ok(map("show", u != null && paidOrders(u) > 0 ? 1 : 0, "pic", s(data, "purchasedDialogPic")));
            case "/course/give/list": {
                int grade = num(b, "gradeId", -1);
                Map<String, Object> r = map("free", new ArrayList<>(), "demand", new ArrayList<>(), "live", new ArrayList<>());
                for (JsonElement e : arr(data, "gives")) {
                    JsonObject g = e.getAsJsonObject(), c = m.course(i(g, "courseId"));
                    if (grade == -1 || i(g, "gradeId") == grade)
                        list(r, kind(c)).add(map("giveCoursesId", i(g, "id"), "id", i(c, "id"), "title", s(c, "title"),
                                "thumbnail", s(c, "thumbnail"), "period", period(c), "gradeName", gradeName(i(c, "gradeId"))));
                }
                return ok(r);
            }
            case "/user/course/give/free_collection": {
                JsonObject g = find(arr(data, "gives"), num(b, "giveCourseId", -1));
                if (g == null) throw new Fail("NOT_FOUND", "赠送课程不存在");
                if (u.giftTaken) throw new Fail("GIFT_ALREADY_RECEIVED", "您已领取过新人礼包");
                u.giftTaken = true;
                m.grant(u, i(g, "courseId"), m.classifyIds(m.course(i(g, "courseId"))));
                return ok(null);
            }
            case "/user/course/free_collection": {
                List<Integer> ids = classifies(ints(b, "classifyIdList"));
                for (Integer k : ids) if (d(m.classifies.get(k), "currentPrice").signum() != 0) throw new Fail("NOT_FREE", "该课程不是免费课程");
                for (Iterator<Integer> it = ids.iterator(); it.hasNext(); ) if (m.owns(u, it.next())) it.remove();
                if (ids.isEmpty()) throw new Fail("ALREADY_RECEIVED", "您已领取过该课程");
                for (Integer k : ids) m.grant(u, m.courseOf.get(k), Collections.singleton(k));
                return ok(null);
            }

            // cart, orders, reviews
            case "/user/cart/add": {
                List<Integer> ids = classifies(ints(b, b.has("classifyIdList") ? "classifyIdList" : "idList"));
                int course = m.courseOf.get(ids.get(0)), given = num(b, "courseId", -1);
                for (Integer k : ids)
                    if (m.courseOf.get(k) != course || given > 0 && given != course) throw new Fail("INVALID_PARAMETER", "所选课程不属于同一课程");
                for (Iterator<Integer> it = ids.iterator(); it.hasNext(); ) if (m.owns(u, it.next())) it.remove();
                if (ids.isEmpty()) throw new Fail("ALREADY_PURCHASED", "课程已购买");
                CartEntry e = null;
                for (CartEntry x : u.cart) if (x.courseId == course) e = x;
                if (e != null && e.classifyIds.containsAll(ids)) throw new Fail("ALREADY_IN_CART", "课程已在购物车中");
                if (e == null) {
                    e = new CartEntry();
                    e.id = 60000 + m.nextSeq();
                    e.courseId = course;
                    u.cart.add(e);
                }
                e.classifyIds.addAll(ids);
                return ok(null);
            }
            case "/user/cart/list": {
                List<Object> r = new ArrayList<>();
                for (CartEntry e : u.cart) {
                    JsonObject c = m.course(e.courseId);
                    r.add(map("id", e.id, "course", map("id", e.courseId, "title", s(c, "title"), "thumbnail", s(c, "thumbnail"),
                            "period", period(c), "gradeName", gradeName(i(c, "gradeId")),
                            "currentPrice", m.price(e.classifyIds, "currentPrice"), "originalPrice", m.price(e.classifyIds, "originalPrice"))));
                }
                return ok(r);
            }
            case "/user/cart/remove": {
                List<Integer> ids = ints(b, "idList");
                for (Iterator<CartEntry> it = u.cart.iterator(); it.hasNext(); ) if (ids.contains(it.next().id)) it.remove();
                return ok(null);
            }
            case "/user/order/previewNew": {
                List<Object> r = new ArrayList<>();
                for (Line l : lines(u, num(b, "type", -1), ints(b, "idList"))) {
                    JsonObject c = m.course(l.courseId);
                    r.add(map("id", l.courseId, "period", period(c), "title", s(c, "title"), "thumbnail", s(c, "thumbnail"),
                            "gradeName", gradeName(i(c, "gradeId")), "currentPrice", l.currentPrice, "originalPrice", l.originalPrice));
                }
                return ok(map("courseList", r));
            }
            case "/user/order/submit":
                return ok(map("id", submit(u, b, now).id));
            case "/user/order/payment":
                return pay(u, b);
            case "/user/order/list": {
                String status = str(b, "status");
                List<Object> r = new ArrayList<>();
                for (int k = u.orders.size() - 1; k >= 0; k--) {
                    Order o = u.orders.get(k);
                    if (!status.isEmpty() && !status.equals(String.valueOf(o.status))) continue;
                    List<Object> lines = new ArrayList<>();
                    for (Line l : o.lines) {
                        JsonObject c = m.course(l.courseId);
                        lines.add(map("id", l.courseId, "review", l.review, "userOrderCourseId", l.userOrderCourseId,
                                "title", s(c, "title"), "gradeName", gradeName(i(c, "gradeId"))));
                    }
                    r.add(map("id", o.id, "actualAmount", o.actualAmount, "createTime", o.createTime, "status", o.status, "courseList", lines));
                }
                return ok(r);
            }
            case "/user/order/detail": {
                Order o = order(u, b);
                List<Object> lines = new ArrayList<>();
                for (Line l : o.lines) {
                    JsonObject c = m.course(l.courseId);
                    lines.add(map("id", l.courseId, "period", period(c), "title", s(c, "title"), "thumbnail", s(c, "thumbnail"),
                            "gradeName", gradeName(i(c, "gradeId"))));
                }
                return ok(map("id", o.id, "createTime", o.createTime, "actualAmount", o.actualAmount, "discountAmount", o.discountAmount,
                        "couponAmount", o.couponAmount, "status", o.status, "courseList", lines));
            }
            case "/user/order/cancel": {
                Order o = order(u, b);
                if (o.status != 0) throw new Fail("ORDER_STATUS_ERROR", "订单状态不允许取消");
                cancel(o);
                return ok(null);
            }
            case "/user/order/delete": {
                Order o = order(u, b);
                if (o.status == 0) cancel(o);
                u.orders.remove(o);
                return ok(null);
            }
            case "/user/order/review/course/list": {
                Order o = order(u, b);
                List<Object> r = new ArrayList<>();
                if (o.status == 1) for (Line l : o.lines)
                    if (l.review == 0) r.add(map("id", l.courseId, "userOrderCourseId", l.userOrderCourseId, "title", s(m.course(l.courseId), "title")));
                return ok(r);
            }
            case "/user/order/review/course": {
                Order o = order(u, b);
                if (o.status != 1) throw new Fail("ORDER_STATUS_ERROR", "订单未支付，无法评价");
                for (Line l : o.lines)
                    if (String.valueOf(l.userOrderCourseId).equals(str(b, "userOrderCourseId"))) {
                        if (l.review == 1) throw new Fail("ALREADY_REVIEWED", "该课程已评价");
                        l.review = 1;
                        l.star = str(b, "star");
                        l.content = str(b, "content");
                        return ok(null);
                    }
                throw new Fail("NOT_FOUND", "订单课程不存在");
            }

            // wallet
            case "/user/balance":
                return ok(map("balance", u.coins));
            case "/user/balance/outline": {
                BigDecimal[] t = totals(u);
                return ok(map("balance", u.coins, "income", t[0], "expenditure", t[1]));
            }
            case "/recharge/coins/list/other":
                return ok(data.get("rechargePackages"));
            case "/user/recharge/order/submit": {
                Recharge r = new Recharge();
                r.paymentType = str(b, "paymentType");
                if (b.has("coinsId")) {
                    JsonObject p = find(arr(data, "rechargePackages"), num(b, "coinsId", -1));
                    if (p == null) throw new Fail("NOT_FOUND", "充值套餐不存在");
                    r.coins = d(p, "coins");
                    r.price = d(p, "price");
                } else {
                    try {
                        r.price = new BigDecimal(str(b, "specifiedAmount")).setScale(2, BigDecimal.ROUND_DOWN);
                    } catch (NumberFormatException e) {
                        r.price = BigDecimal.ZERO;
                    }
                    if (r.price.signum() <= 0) throw new Fail("INVALID_PARAMETER", "请输入正确的充值金额");
                    r.coins = r.price;
                }
                String kind = r.paymentType.equals("1") ? "alipay" : r.paymentType.equals("2") ? "wechat" : r.paymentType.equals("5") ? "unionpay" : null;
                if (kind == null) throw new Fail("INVALID_PARAMETER", "不支持的支付方式");
                r.id = m.nextId();
                u.recharges.add(r);
                m.lastPaymentId = r.id;
                return ok(payment(kind, r.paymentType, r.id, r.price));
            }
            case "/user/balance/bill/list": {
                int filter = num(b, "filter", 0);
                List<Object> r = new ArrayList<>();
                for (int k = u.bills.size() - 1; k >= 0; k--) {
                    Bill x = u.bills.get(k);
                    if (filter == 0 || filter == 1 && x.type == 0 || filter == 2 && x.type == 1)
                        r.add(map("type", x.type, "amount", x.amount, "createTime", x.createTime, "metadata",
                                map("userRechargeOrderId", x.type == 0 ? x.orderId : "", "userOrderId", x.type == 1 ? x.orderId : "")));
                }
                BigDecimal[] t = totals(u);
                return ok(map("income", t[0], "expenditure", t[1], "billList", r));
            }

            // coupons and learn cards
            case "/user/coupon/list/unused":
            case "/user/coupon/list/used":
            case "/user/coupon/list/expired": {
                String which = path.substring(path.lastIndexOf('/') + 1);
                List<Object> r = new ArrayList<>();
                for (Coupon c : u.coupons) {
                    String state = c.orderId != null ? "used" : c.expirationDate <= now ? "expired" : "unused";
                    if (state.equals(which))
                        r.add(map("id", c.id, "validityDate", c.validityDate, "expirationDate", c.expirationDate, "amount", c.amount,
                                "amountLimit", c.amountLimit, "apply", 0));
                }
                return ok(r);
            }
            case "/user/coupon/receive": {
                int id = num(b, "couponId", -1);
                for (Coupon c : u.coupons) if (c.couponId == id) throw new Fail("COUPON_ALREADY_RECEIVED", "您已领取过该优惠券");
                if (m.giveCoupon(u, id) == null) throw new Fail("NOT_FOUND", "优惠券不存在");
                return ok(null);
            }
            case "/user/learn_card/receive": {
                Card c = card(str(b, "learnCardId"), u);
                if (c.owner == u) throw new Fail("LEARN_CARD_ALREADY_ACTIVATED", "该学习卡已激活");
                c.owner = u;
                c.activated = now;
                return ok(null);
            }
            case "/user/learn_card/list": {
                String key = str(b, "keyword");
                List<Object> r = new ArrayList<>();
                for (Card c : m.cards.values()) {
                    JsonObject course = m.course(c.courseId);
                    if (c.owner == u && (c.code.contains(key) || s(course, "title").contains(key)))
                        r.add(map("learnCardId", c.code, "amount", c.amount, "amountLimit", c.amountLimit, "apply", c.used ? 1 : 0,
                                "createTime", c.activated, "validityDate", c.validityDate, "expirationDate", c.expirationDate, "id", c.id,
                                "course", map("id", c.courseId, "title", s(course, "title"), "gradeName", gradeName(i(course, "gradeId")),
                                        "teacherList", teachers(course))));
                }
                return ok(r);
            }

            // my courses
            case "/user/course/list": {
                int filter = num(b, "filter", 0), type = num(b, "courseType", -1);
                List<Object> r = new ArrayList<>();
                for (UserCourse uc : u.courses) {
                    JsonObject c = m.course(uc.courseId);
                    boolean expired = uc.expirationDate < now;
                    if (type != -1 && i(c, "type") != type || filter == 1 && expired || filter == 2 && !expired) continue;
                    int total = 0, learned = 0;
                    for (Integer k : uc.classifyIds)
                        for (JsonElement s : arr(m.classifies.get(k), "sections")) {
                            total++;
                            if (uc.learned.contains(i(s.getAsJsonObject(), "id"))) learned++;
                        }
                    r.add(map("id", uc.id, "currentProgress", learned, "totalProgress", total, "course", map("id", uc.courseId,
                            "title", s(c, "title"), "thumbnail", s(c, "thumbnail"), "period", period(c), "gradeName", gradeName(i(c, "gradeId")),
                            "validityDate", uc.validityDate, "expirationDate", uc.expirationDate, "teacherList", teachers(c))));
                }
                return ok(r);
            }
            case "/user/course/detail": {
                UserCourse uc = null;
                for (UserCourse x : u.courses) if (String.valueOf(x.id).equals(str(b, "id"))) uc = x;
                if (uc == null) return ok(new ArrayList<>());
                return ok(detail(m.course(uc.courseId), uc, true, uc.validityDate, uc.expirationDate));
            }
            case "/user/course/study_plan/list/v2": {
                String[] ym = str(b, "date").split("\\D+");
                if (ym.length < 2) throw new Fail("INVALID_PARAMETER", "日期格式错误");
                String month = String.format("%04d-%02d", Integer.parseInt(ym[0]), Integer.parseInt(ym[1]));
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                Map<String, List<Object>> days = new TreeMap<>();
                for (UserCourse uc : u.courses) {
                    JsonObject c = m.course(uc.courseId);
                    for (Integer k : uc.classifyIds)
                        for (JsonElement se : arr(m.classifies.get(k), "sections")) {
                            JsonObject s = se.getAsJsonObject();
                            long[] w = m.window(s);
                            if (w == null || !f.format(new Date(w[0])).startsWith(month)) continue;
                            JsonObject res = s.has("resource") ? s.getAsJsonObject("resource").deepCopy() : new JsonObject();
                            res.addProperty("title", s(s, "title"));
                            days.computeIfAbsent(f.format(new Date(w[0])), x -> new ArrayList<>()).add(map("id", i(s, "id"),
                                    "learned", uc.learned.contains(i(s, "id")) ? 1 : 0, "period", i(s, "minutes"), "userCourseId", uc.id,
                                    "validityDate", w[0], "expirationDate", w[1], "title", s(s, "title"), "teacherRealname", teacher(s),
                                    "subjectName", s(find(arr(data, "subjects"), i(c, "subjectId")), "name"), "resource", res));
                        }
                }
                List<Object> r = new ArrayList<>();
                for (Map.Entry<String, List<Object>> e : days.entrySet()) r.add(map("date", e.getKey(), "userCourseSectionList", e.getValue()));
                return ok(r);
            }
            case "/user/course/section/credentials/live": {
                JsonObject s = ownedSection(u, b);
                if (m.window(s) == null) throw new Fail("NOT_LIVE", "该课节不是直播课");
                return ok(map("credentials", hex(16)));
            }
            case "/user/course/section/credentials/video":
                return ok(map("video", arr(ownedSection(u, b), "video")));
            case "/user/course/section/credentials/download":
                ownedSection(u, b);
                return ok(sts());
            case "/user/course/section/replay": {
                JsonObject s = ownedSection(u, b);
                long[] w = m.window(s);
                List<Object> r = new ArrayList<>();
                if (w != null && w[1] < now && s.has("replay")) {
                    JsonArray parts = new JsonArray();
                    if (s.get("replay").isJsonArray()) parts = s.getAsJsonArray("replay");
                    else parts.add(s.get("replay"));
                    // These replay links use the reserved .example top-level domain, which never
                    // resolves. Real replay links point at served media, but these cannot be
                    // fetched or played.
                    for (JsonElement part : parts)
                        r.add(map("subject", s(s, "title"), "url", "http://static.example/" + part.getAsString(), "createdTime", w[1], "duration", i(s, "minutes") * 60));
                }
                return ok(r);
            }
            case "/user/course/section/study": {
                JsonObject s = ownedSection(u, b);
                for (UserCourse uc : u.courses) if (String.valueOf(uc.id).equals(str(b, "id"))) uc.learned.add(i(s, "id"));
                return ok(null);
            }

            // messages
            case "/message/list/user": {
                List<Object> r = new ArrayList<>();
                for (JsonElement e : arr(data, "messages")) {
                    JsonObject x = e.getAsJsonObject();
                    r.add(map("id", i(x, "id"), "title", s(x, "title"), "outline", s(x, "outline"), "content", s(x, "content"),
                            "createTime", m.started - i(x, "minutesAgo") * MINUTE, "read", u.readMessages.contains(i(x, "id")) ? 1 : 0));
                }
                return ok(r);
            }
            case "/message/list/user/read": {
                int id = num(b, "messageId", -1);
                if (find(arr(data, "messages"), id) == null) throw new Fail("NOT_FOUND", "消息不存在");
                u.readMessages.add(id);
                return ok(null);
            }
        }
        return err("NOT_FOUND", "接口不存在");
    }

    // account helpers

    private Map<String, Object> sms(String purpose, String phone) {
        String code = digits(6);
        m.smsCodes.put(purpose + ":" + phone, code);
        m.lastSms.put(phone, code);
        return ok(null);
    }

    private void checkSms(String purpose, String phone, String code) {
        if (code.isEmpty() || !code.equals(m.smsCodes.get(purpose + ":" + phone))) throw new Fail("SMS_CODE_ERROR", "验证码错误");
        m.smsCodes.remove(purpose + ":" + phone);
    }

    private Map<String, Object> login(User u) {
        return ok(map("token", m.token(u), "id", u.id));
    }

    private String phone(JsonObject b) {
        String p = str(b, "phoneNumber").trim();
        if (!p.matches("\\d{11}")) throw new Fail("INVALID_PARAMETER", "请输入正确的手机号");
        return p;
    }

    private User registered(String phone) {
        User u = m.users.get(phone);
        if (u == null) throw new Fail("IDENTITY_DOES_NOT_EXIST", "该手机号未注册");
        return u;
    }

    private void password(JsonObject b, String key) {
        if (str(b, key).length() < 6) throw new Fail("INVALID_PARAMETER", "密码至少6位");
    }

    private String pending(String auth) {
        String id = m.pendingAuth.get(auth);
        return id != null || auth.length() != 34 ? id : m.pendingAuth.get(auth.substring(2));
    }

    private void bind(User u, String identity) {
        if (identity == null) return;
        if (identity.startsWith("qq:")) u.qq = identity;
        else u.wx = identity;
        m.pendingAuth.values().removeAll(Collections.singleton(identity));
    }

    /**
     * The keys and security token are random hex in the shape of temporary storage credentials,
     * with a fixed one-hour expiry. No storage service issued them, so any upload or download
     * signed with them would be refused, unlike with real issued credentials.
     */
    private Map<String, Object> sts() {
        return map("expiration", System.currentTimeMillis() + 3_600_000L, "securityToken", "STS." + hex(24),
                "accessKeySecret", hex(15), "accessKeyId", "STS." + hex(10));
    }

    // catalogue helpers

    private String kind(JsonObject c) {
        return m.price(m.classifyIds(c), "currentPrice").signum() == 0 ? "free" : i(c, "type") == 0 ? "live" : "demand";
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> r, String key) {
        return (List<Object>) r.get(key);
    }

    private boolean matches(JsonObject c, JsonObject b, String keyword) {
        int grade = num(b, "gradeId", -1), subject = num(b, "subjectId", -1);
        return (grade == -1 || grade == i(c, "gradeId")) && (subject == -1 || subject == i(c, "subjectId"))
                && (keyword == null || s(c, "title").contains(keyword));
    }

    private Map<String, Object> item(JsonObject c) {
        List<Integer> ids = m.classifyIds(c);
        return map("id", i(c, "id"), "title", s(c, "title"), "thumbnail", s(c, "thumbnail"), "period", period(c), "type", i(c, "type"),
                "gradeName", gradeName(i(c, "gradeId")), "currentPrice", m.price(ids, "currentPrice"), "originalPrice", m.price(ids, "originalPrice"));
    }

    private int period(JsonObject c) {
        int n = 0;
        for (JsonElement k : arr(c, "classifies")) n += arr(k.getAsJsonObject(), "sections").size();
        return n;
    }

    private String gradeName(int id) {
        return s(find(arr(m.data, "grades"), id), "name");
    }

    private JsonArray teachers(JsonObject c) {
        JsonArray r = new JsonArray();
        for (JsonElement t : arr(c, "teacherIds")) r.add(find(arr(m.data, "teachers"), t.getAsInt()));
        return r;
    }

    private String teacher(JsonObject section) {
        return s(find(arr(m.data, "teachers"), i(section, "teacherId")), "realname");
    }

    /** A course as CourseDetailBean reads it, at the top level and again under "course"; sections show
     * their resources only to an owner. */
    private Map<String, Object> detail(JsonObject c, UserCourse uc, boolean ownedOnly, long validity, long expiration) {
        List<Object> ks = new ArrayList<>();
        for (JsonElement ke : arr(c, "classifies")) {
            JsonObject k = ke.getAsJsonObject();
            boolean owned = uc != null && uc.classifyIds.contains(i(k, "id"));
            if (ownedOnly && !owned) continue;
            List<Object> ss = new ArrayList<>();
            long first = Long.MAX_VALUE, last = 0;
            for (JsonElement se : arr(k, "sections")) {
                JsonObject s = se.getAsJsonObject();
                long[] w = m.window(s);
                if (w != null) {
                    first = Math.min(first, w[0]);
                    last = Math.max(last, w[1]);
                }
                ss.add(map("id", i(s, "id"), "title", s(s, "title"), "learned", owned && uc.learned.contains(i(s, "id")) ? 1 : 0,
                        "teacherRealname", teacher(s), "validityDate", w == null ? null : w[0], "expirationDate", w == null ? null : w[1],
                        "createTime", m.started, "urlId", 0, "isSelect", 0, "video", owned ? s.get("video") : null,
                        "resource", owned ? s.get("resource") : null));
            }
            boolean timed = last > 0;
            ks.add(map("id", i(k, "id"), "name", s(k, "name"), "userCourseId", owned ? uc.id : -1, "activeTime", "共" + ss.size() + "讲",
                    "startActiveTime", timed ? first : null, "endActiveTime", timed ? last : null, "startDate", timed ? first : null,
                    "endDate", timed ? last : null, "isShow", timed ? 0 : 1, "isSelect", 0, "sectionList", ss));
        }
        List<Integer> ids = m.classifyIds(c);
        Map<String, Object> r = map("id", i(c, "id"), "title", s(c, "title"), "thumbnail", s(c, "thumbnail"), "period", period(c),
                "type", i(c, "type"), "gradeName", gradeName(i(c, "gradeId")), "presentation", s(c, "presentation"),
                "originalPrice", m.price(ids, "originalPrice"), "currentPrice", m.price(ids, "currentPrice"),
                "validityDate", validity, "expirationDate", expiration, "userCourseId", uc == null ? -1 : uc.id,
                "teacherList", teachers(c), "sectionClassifyList", ks);
        r.put("course", new LinkedHashMap<>(r));
        return r;
    }

    private List<Integer> classifies(List<Integer> ids) {
        if (ids.isEmpty()) throw new Fail("INVALID_PARAMETER", "请先选择课程");
        for (Integer k : ids) if (!m.classifies.containsKey(k)) throw new Fail("NOT_FOUND", "课程不存在");
        return new ArrayList<>(new LinkedHashSet<>(ids));
    }

    private JsonObject ownedSection(User u, JsonObject b) {
        Integer sid = num(b, "courseSectionId", -1), k = m.classifyOf.get(sid);
        for (UserCourse uc : u.courses)
            if (String.valueOf(uc.id).equals(str(b, "id")) && k != null && uc.classifyIds.contains(k)) return m.sections.get(sid);
        throw new Fail("NOT_FOUND", "课程不存在或未购买");
    }

    // orders and payment

    /** Order lines from cart entries (type 0) or from classify ids grouped by course (type 1). */
    private List<Line> lines(User u, int type, List<Integer> ids) {
        Map<Integer, Line> byCourse = new LinkedHashMap<>();
        if (type == 0) {
            for (CartEntry e : u.cart)
                if (ids.contains(e.id)) line(byCourse, e.courseId).classifyIds.addAll(e.classifyIds);
        } else if (type == 1) {
            for (Integer k : classifies(ids)) line(byCourse, m.courseOf.get(k)).classifyIds.add(k);
        }
        if (byCourse.isEmpty()) throw new Fail("INVALID_PARAMETER", "请先选择课程");
        for (Line l : byCourse.values()) {
            for (Integer k : l.classifyIds) if (m.owns(u, k)) throw new Fail("ALREADY_PURCHASED", "课程已购买");
            l.originalPrice = m.price(l.classifyIds, "originalPrice");
            l.currentPrice = m.price(l.classifyIds, "currentPrice");
        }
        return new ArrayList<>(byCourse.values());
    }

    private Line line(Map<Integer, Line> byCourse, int courseId) {
        return byCourse.computeIfAbsent(courseId, c -> {
            Line l = new Line();
            l.courseId = c;
            return l;
        });
    }

    private Order submit(User u, JsonObject b, long now) {
        int method = num(b, "method", -1);
        List<Integer> ids = ints(b, "idList");
        Order o = new Order();
        o.lines.addAll(lines(u, method, ids));
        for (Line l : o.lines) {
            l.userOrderCourseId = 70000 + m.nextSeq();
            o.originalAmount = o.originalAmount.add(l.originalPrice);
            o.actualAmount = o.actualAmount.add(l.currentPrice);
        }
        o.discountAmount = o.originalAmount.subtract(o.actualAmount);
        String couponId = str(b, "userCouponId");
        if (!couponId.isEmpty()) {
            for (Coupon c : u.coupons)
                if (String.valueOf(c.id).equals(couponId) && c.orderId == null && c.expirationDate > now && o.actualAmount.compareTo(c.amountLimit) >= 0)
                    o.coupon = c;
            if (o.coupon == null) throw new Fail("COUPON_UNAVAILABLE", "优惠券不可用");
            o.couponAmount = o.coupon.amount.min(o.actualAmount).setScale(2, BigDecimal.ROUND_HALF_UP);
            o.actualAmount = o.actualAmount.subtract(o.couponAmount);
        }
        o.id = m.nextId();
        o.createTime = now;
        if (o.coupon != null) o.coupon.orderId = o.id;
        if (method == 0) for (Iterator<CartEntry> it = u.cart.iterator(); it.hasNext(); ) if (ids.contains(it.next().id)) it.remove();
        u.orders.add(o);
        return o;
    }

    private Order order(User u, JsonObject b) {
        for (Order o : u.orders) if (o.id.equals(str(b, "id"))) return o;
        throw new Fail("NOT_FOUND", "订单不存在");
    }

    private void cancel(Order o) {
        o.status = 3;
        if (o.coupon != null) o.coupon.orderId = null;
    }

    private Map<String, Object> pay(User u, JsonObject b) {
        Order o = order(u, b);
        if (o.status != 0) throw new Fail("ORDER_STATUS_ERROR", "订单状态异常");
        int type = num(b, "paymentType", -1);
        switch (type) {
            case 0: {
                if (u.payPassword == null) throw new Fail("PAYMENT_PASSWORD_NOT_SET", "为保证虚拟财产交易安全，请先设置支付密码");
                if (!u.payPassword.equals(m.decrypt(str(b, "paymentPassword"), str(b, "paymentPasswordRsaKey"))))
                    throw new Fail("PAYMENT_PASSWORD_ERROR", "支付密码错误");
                if (u.coins.compareTo(o.actualAmount) < 0) throw new Fail("INSUFFICIENT_BALANCE", "金币余额不足");
                u.coins = u.coins.subtract(o.actualAmount);
                bill(u, 1, o.actualAmount.negate(), o.id);
                paid(u, o, 0);
                return ok(map("paymentType", 0, "id", o.id));
            }
            case 1: {
                Card c = card(str(b, "learnCardId"), u);
                for (Line l : o.lines) if (l.courseId != c.courseId) throw new Fail("LEARN_CARD_NOT_APPLICABLE", "该学习卡不适用于此订单");
                if (c.owner == null) c.activated = System.currentTimeMillis();
                c.owner = u;
                c.used = true;
                paid(u, o, 1);
                return ok(map("paymentType", 1, "id", o.id));
            }
            case 2:
            case 3:
            case 6:
                o.paymentType = type;
                m.lastPaymentId = o.id;
                return ok(payment(type == 2 ? "alipay" : type == 3 ? "wechat" : "unionpay", type, o.id, o.actualAmount));
        }
        throw new Fail("INVALID_PARAMETER", "不支持的支付方式");
    }

    /** A usable learn card: known, not expired, not used, not held by another user. */
    private Card card(String code, User u) {
        Card c = m.cards.get(code.trim());
        if (c == null) throw new Fail("LEARN_CARD_NOT_EXIST", "学习卡不存在");
        if (c.owner != null && c.owner != u) throw new Fail("LEARN_CARD_ALREADY_ACTIVATED", "该学习卡已被激活");
        if (c.used) throw new Fail("LEARN_CARD_USED", "该学习卡已使用");
        if (c.expirationDate < System.currentTimeMillis()) throw new Fail("LEARN_CARD_EXPIRED", "该学习卡已过期");
        return c;
    }

    void paid(User u, Order o, int type) {
        o.status = 1;
        o.paymentType = type;
        for (Line l : o.lines) m.grant(u, l.courseId, l.classifyIds);
    }

    void bill(User u, int type, BigDecimal amount, String orderId) {
        Bill x = new Bill();
        x.type = type;
        x.amount = amount;
        x.createTime = System.currentTimeMillis();
        x.orderId = orderId;
        u.bills.add(x);
    }

    private static BigDecimal[] totals(User u) {
        BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
        for (Bill x : u.bills) if (x.amount.signum() > 0) in = in.add(x.amount); else out = out.subtract(x.amount);
        return new BigDecimal[]{in, out};
    }

    private static int paidOrders(User u) {
        int n = 0;
        for (Order o : u.orders) if (o.status == 1) n++;
        return n;
    }

    /** The order info each payment SDK is handed; the app cuts it out of data.toString() at fixed places. */
    private static Map<String, Object> payment(String kind, Object paymentType, String id, BigDecimal amount) {
        Map<String, Object> p;
        // Every field handed to the payment SDKs here is made up locally, unlike the real
        // services, which accept only what their servers issued. The Alipay orderInfo has a fixed
        // app_id and no biz_content, sign or sign_type, all of which Alipay requires. The WeChat
        // Pay prepayid and sign are random, but WeChat Pay needs a prepayid from its unified-order
        // API and a sign computed over these fields with the merchant key. The UnionPay tn is 21
        // random digits rather than a transaction number issued by UnionPay. None of these can
        // complete a real payment.
        if (kind.equals("alipay"))
            p = map("orderInfo", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + id + "&total_amount=" + amount);
        else if (kind.equals("wechat"))
            p = map("appid", "wx" + hex(8), "partnerid", digits(10), "package", "Sign=WXPay", "noncestr", hex(16),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "prepayid", "wx" + digits(14) + hex(10), "sign", hex(16).toUpperCase());
        else p = map("tn", digits(21));
        return map("paymentType", paymentType, "id", id, "paymentParam", p);
    }

    // request body helpers (Gson leaves out null fields)

    static String str(JsonObject b, String k) {
        JsonElement e = b.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject b, String k, int dflt) {
        try {
            return b.has(k) && !b.get(k).isJsonNull() ? new BigDecimal(b.get(k).getAsString().trim()).intValue() : dflt;
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static String required(JsonObject b, String k, String describe) {
        String v = str(b, k);
        if (v.trim().isEmpty()) throw new Fail("INVALID_PARAMETER", describe);
        return v;
    }

    static List<Integer> ints(JsonObject b, String k) {
        List<Integer> r = new ArrayList<>();
        if (b.has(k) && b.get(k).isJsonArray()) for (JsonElement e : b.getAsJsonArray(k)) r.add(e.getAsInt());
        return r;
    }
}
