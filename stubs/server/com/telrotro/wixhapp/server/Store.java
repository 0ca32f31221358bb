// Stand-in for the app's backend (its data and rules): in memory, seeded from stubs/server/seed.json.
package com.telrotro.wixhapp.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * The replacement's data and the rules of every endpoint. Records are JSON objects whose keys are the
 * app's entity field names; answers carry code (200 = success), msg and the payload the beans read.
 */
public class Store {

    /** Page size when a paged call sends none. */
    static final int PAGE_SIZE = 5;
    // Codes of the app's enums (OrderStatusEnum, PayStatusEnum, PayWayEnum, CouponStatusEnum, LoveTypeEnum).
    static final int DAI_FUKUAN = 1, YI_ZHIFU = 2, YI_FAHUO = 4, YI_JIEDAN = 5, YI_QUXIAO = 6, COMMENTED = 7;
    static final int NO_REFUND = 0, REFUND_ING = 1, REFUND_ED = 2;
    static final int FULL = 1, RESERVE = 2, UNUSED = 10, USED = 20, EXPIRED = 30, SHANG_PING = 0, AN_LI = 1;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final String base;
    private final Random random = new Random();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private JsonObject db;
    private long nextId;

    Store(String base) {
        this.base = base;
        reset();
    }

    /**
     * Drops every change, token, code and upload and loads the seed again.
     */
    public synchronized void reset() {
        try {
            String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
            db = new JsonParser().parse(seed.replaceAll("([\";])/images/", "$1" + base + "images/")).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        tokens.clear();
        smsCodes.clear();
        files.clear();
        nextId = 1000;
        all("goods").forEach(g -> {
            long id = l(g, "id");
            JsonObject cat = byId("categories", l(g, "categoryId"));
            JsonObject city = first("areas", "areaId", l(first("areas", "areaId", l(g, "countyId")), "parentId"));
            JsonArray heads = new JsonArray();
            for (int k = 1; k <= i(g, "heads", 0); k++) {
                heads.add(put(new JsonObject(), "imageUrl", img("goods" + id + "_" + k)));
            }
            put(g, "menuType", s(cat, "menuType"), "categoryName", s(cat, "categoryName"),
                    "companyName", s(byId("companies", l(g, "companyId")), "companyName"), "areaId", city.get("areaId"),
                    "areaName", s(city, "areaName"), "cityName", s(city, "areaName"), "imageUrl", img("goods" + id),
                    "productDetailBottomImageUrl", img("bottom" + id), "headImagesList", heads);
        });
        all("cases").forEach(c -> c.addProperty("caseImgrl", img("case" + s(c, "id"))));
        all("coupons").forEach(c -> c.addProperty("timeDesc", "有效期至：" + s(c, "endTime")));
        all("customerCoupons").forEach(this::fillCoupon);
        all("orders").forEach(this::fillOrder);
        all("loves").forEach(this::fillLove);
        all("carts").forEach(this::fillCart);
    }

    /** The live records of one seed collection (goods, orders, customerCoupons, entries ...). */
    public synchronized JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    /**
     * Finds or creates the customer of that phone and issues a token for it, as register does.
     */
    public synchronized String login(String phoneNum) {
        JsonObject c = first("customers", "phoneNum", phoneNum);
        if (c == null) {
            c = put(new JsonObject(), "id", nextId++, "phoneNum", phoneNum, "customerName", "用户" + phoneNum.substring(7),
                    "headImageId", img("head0"), "sex", 2, "isMarry", 2);
            list("customers").add(c);
        }
        String token = rnd();
        tokens.put(token, l(c, "id"));
        return token;
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    /**
     * Answers one call: route is "VERB path", q its parameters, parts the multipart file contents by part
     * name (their file names are in q). Null when no such endpoint exists.
     */
    synchronized String answer(String route, JsonObject q, String token, Map<String, byte[]> parts) {
        JsonObject me = token == null || !tokens.containsKey(token) ? null : byId("customers", tokens.get(token));
        if (me == null && !route.contains("/logged") && !route.endsWith(" core/customer/register")) {
            return GSON.toJson(put(new JsonObject(), "code", 1001, "msg", "您还未登录"));
        }
        JsonObject r = route(route, q, me, me == null ? -1 : l(me, "id"), parts);
        return r == null ? null : GSON.toJson(r);
    }

    private JsonObject route(String route, JsonObject q, JsonObject me, long myId, Map<String, byte[]> parts) {
        switch (route) {
            case "POST core/smscode/sendsms/logged": {
                String phone = s(q, "receiver");
                if (!phone.matches("1\\d{10}")) {
                    return fail("请输入正确的手机号码");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                return ok(code);
            }
            case "POST core/customer/register": {
                String phone = s(q, "phoneNum");
                if (phone.isEmpty() || !s(q, "smsCode").equals(smsCodes.get(phone))) {
                    return fail("验证码错误");
                }
                smsCodes.remove(phone);
                String token = login(phone);
                return put(ok("登录成功"), "entity", byId("customers", tokens.get(token)), "token", token);
            }
            case "GET core/customer/getcustomer":
                return put(ok(), "entity", me);
            case "GET core/customer/updatecustomer":
                for (String k : new String[]{"headImageId", "customerName", "isMarry", "sex", "phoneNum"}) {
                    if (q.has(k)) {
                        put(me, k, k.equals("isMarry") || k.equals("sex") ? i(q, k, 2) : s(q, k));
                    }
                }
                return put(ok("修改成功"), "entity", me);
            case "POST core/common/doUpload/logged": {
                byte[] data = parts.get("file");
                if (data == null) {
                    return fail("请选择文件");
                }
                String fileName = s(q, "file");
                String name = (q.has("key") ? s(q, "key") : "file") + "_" + nextId++
                        + (fileName.matches(".*\\.\\w+") ? fileName.substring(fileName.lastIndexOf('.')) : "");
                files.put(name, data);
                return put(ok("上传成功"), "entity", put(new JsonObject(), "fullUrl", base + "files/" + name));
            }
            case "GET core/common/getSecurityTokenInfo/logged":
                return put(ok(), "entity", put(new JsonObject(), "securityToken", rnd() + rnd(),
                        "accessKeyId", "STS." + rnd().substring(16), "accessKeySecret", rnd()));
            case "GET core/appadvert/getadvertlist/logged":
                return put(ok(), "listData", arr(all("adverts").filter(a -> s(a, "advertType").equals(s(q, "advertTypeParam"))
                        && (!a.has("areaId") || matches(a, q, "areaId")))));
            case "GET appadvert/getadvertlist/logged":
                return put(ok(), "pageData", arr(all("adverts").filter(a -> i(a, "advertType", 0) == 3)
                        .map(a -> byId("goods", l(a, "advertHttpUrl"))).filter(Objects::nonNull)));
            case "GET core/goodscategory/getmenulist/logged":
                return put(ok(), "listData", arr(all("categories").filter(c -> l(c, "parentId") == 0)));
            case "GET core/goodscategory/getCategorysForSearch/logged": {
                List<Long> menus = all("categories").filter(c -> l(c, "parentId") == 0).map(c -> l(c, "id")).collect(Collectors.toList());
                long id = q.has("categoryId") ? l(q, "categoryId") : -1;
                return put(ok(), "listData", arr(all("categories").filter(c -> id == -1 ? menus.contains(l(c, "parentId")) : l(c, "parentId") == id)
                        .map(c -> put(c.deepCopy(), "childList", arr(all("categories").filter(k -> l(k, "parentId") == l(c, "id")))))));
            }
            case "GET core/goods/getGoodsForIndexByDeviceId/logged":
            case "GET core/goods/getGoodsForListSearch/logged":
            case "GET core/goods/getGoodsByCompany/logged":
                return put(ok(), "pageData", page(goods(q), q));
            case "POST core/goods/getGoodsForIndexSearch/logged": {
                String key = s(q, "goodsName").trim();
                if (!key.isEmpty()) {
                    remove("searchKeys", k -> s(k, "deviceId").equals(s(q, "deviceId")) && s(k, "searchKey").equals(key));
                    list("searchKeys").add(put(new JsonObject(), "id", nextId++, "deviceId", s(q, "deviceId"), "searchKey", key));
                }
                return put(ok(), "pageData", page(goods(q), q));
            }
            case "GET core/goods/getGoodsInfoForDetailById/logged": {
                JsonObject g = byId("goods", l(q, "id"));
                return g == null ? fail("商品不存在")
                        : put(ok(), "entity", put(g.deepCopy(), "isLove", love(myId, SHANG_PING, l(g, "id")) == null ? 0 : 1));
            }
            case "GET core/goods/getGoodsDetailImageListForDetailById/logged": {
                JsonObject g = byId("goods", l(q, "id"));
                JsonArray images = new JsonArray();
                for (int k = 1; g != null && k <= i(g, "details", 0); k++) {
                    images.add(put(new JsonObject(), "imageUrl", img("detail" + l(g, "id") + "_" + k)));
                }
                return put(ok(), "listData", images);
            }
            case "GET core/company/getCompanyInfoForGoodsDetailByCompanyId/logged": {
                JsonObject c = byId("companies", l(q, "companyId"));
                return c == null ? fail("商户不存在") : put(ok(), "companyInfo", c);
            }
            case "POST core/area/getCurrentCityInfo/logged": {
                String name = s(q, "areaName").trim().replaceAll("市$", "");
                JsonObject c = cities().filter(a -> name.isEmpty() ? i(a, "hot", 0) == 1 : s(a, "areaName").startsWith(name))
                        .findFirst().orElse(null);
                return c == null ? fail("暂未开通该城市") : put(ok(), "entity", c);
            }
            case "POST core/area/getHotCityList/logged":
                return put(ok(), "listData", arr(cities().filter(a -> i(a, "hot", 0) == 1)));
            case "POST core/area/getCityListByName/logged":
                return put(ok(), "listData", page(cities().filter(a -> s(a, "areaName").contains(s(q, "areaName"))), q));
            case "GET core/area/getCityListByParentId/logged":
                return put(ok(), "listData", arr(all("areas").filter(a -> s(a, "parentId").equals(s(q, "parentId")))));
            case "GET core/customersearchrecord/getkeylist/logged":
                return put(ok(), "listData", arr(all("searchKeys").filter(k -> s(k, "deviceId").equals(s(q, "deviceId")))
                        .sorted(num("id").reversed())));
            case "GET core/customersearchrecord/dodelete/logged":
                remove("searchKeys", k -> s(k, "deviceId").equals(s(q, "deviceId"))
                        && (s(q, "searchKey").isEmpty() || s(k, "searchKey").equals(s(q, "searchKey"))));
                return ok("删除成功");
            case "GET core/customersearchrecord/addCustomerEntry": {
                JsonObject e = put(q.deepCopy(), "id", nextId++, "customerId", myId, "createTime", now());
                list("entries").add(e);
                return ok("申请已提交");
            }
            case "GET core/coupon/query/logged":
                return put(ok(), "listData", arr(all("coupons").filter(c -> s(c, "goodsId").equals(s(q, "goodsId")) && !expired(c))));
            case "GET core/coupon/distribute": {
                JsonObject c = byId("coupons", l(q, "couponId"));
                if (c == null || expired(c)) {
                    return fail("优惠券不存在或已过期");
                }
                if (mine("customerCoupons", myId).anyMatch(k -> l(k, "couponId") == l(c, "id"))) {
                    return fail("您已领取过该优惠券");
                }
                list("customerCoupons").add(fillCoupon(put(new JsonObject(), "id", nextId++, "customerId", myId,
                        "couponId", l(c, "id"), "status", UNUSED)));
                return ok("领取成功");
            }
            case "GET core/coupon/myCouponInfo": {
                String state = q.has("cpState") ? s(q, "cpState") : s(q, "state");
                Stream<JsonObject> s = mine("customerCoupons", myId).map(this::expire).sorted(num("id").reversed())
                        .filter(c -> (state.isEmpty() || s(c, "status").equals(state)) && matches(c, q, "goodsId"));
                return put(ok(), "listData", q.has("pageNum") ? page(s, q) : arr(s));
            }
            case "POST core/goodslove/doedit": {
                int type = i(q, "loveType", SHANG_PING);
                long id = l(q, "goodsId");
                JsonObject target = byId(type == SHANG_PING ? "goods" : "cases", id);
                if (target == null) {
                    return fail("收藏的对象不存在");
                }
                JsonObject old = love(myId, type, id);
                if (old != null) {
                    list("loves").remove(old);
                } else {
                    list("loves").add(fillLove(put(new JsonObject(), "id", nextId++, "customerId", myId, "loveType", type, "goodsId", id)));
                }
                JsonObject g = type == SHANG_PING ? target : byId("goods", l(target, "goodsId"));
                return put(ok(old == null ? "收藏成功" : "已取消收藏"), "entity", put(g.deepCopy(), "isLove", old == null ? 1 : 0),
                        "goodsLoveStatus", old == null ? 0 : 1);
            }
            case "GET core/goodslove/getgoodslovelist":
                return put(ok(), "pageData", page(mine("loves", myId).filter(v -> matches(v, q, "loveType")).sorted(num("id").reversed()), q));
            case "POST core/goodslove/dodelete":
                return remove("loves", v -> l(v, "customerId") == myId && l(v, "id") == l(q, "deleteId"))
                        ? ok("删除成功") : fail("收藏不存在");
            case "GET core/goodscase/getgoodscaselistbygoodsid":
                return put(ok(), "pageData", page(all("cases").filter(c -> s(c, "goodsId").equals(s(q, "goodsId")))
                        .map(c -> put(c.deepCopy(), "isLove", love(myId, AN_LI, l(c, "id")) == null ? 0 : 1)), q));
            case "POST core/goodscart/doadd": {
                long id = l(q, "goodsId");
                if (byId("goods", id) == null) {
                    return fail("商品不存在");
                }
                if (mine("carts", myId).anyMatch(c -> l(c, "goodsId") == id)) {
                    return fail("该商品已在购物车中");
                }
                list("carts").add(fillCart(put(new JsonObject(), "id", nextId++, "customerId", myId, "goodsId", id)));
                return ok("添加成功");
            }
            case "GET core/goodscart/getgoodscartlist":
                return put(ok(), "listData", arr(mine("carts", myId).sorted(num("id").reversed())));
            case "POST core/goodscart/dodelete": {
                List<String> ids = Arrays.asList(s(q, "deleteId").split(","));
                return remove("carts", c -> l(c, "customerId") == myId && ids.contains(s(c, "id")))
                        ? ok("删除成功") : fail("请选中一条记录");
            }
            case "POST core/order/query":
                return put(ok(), "pageData", page(mine("orders", myId).filter(o -> matches(o, q, "orderState", "payState")).sorted(newest()), q));
            case "POST core/order/count":
                return put(ok(), "entity", put(new JsonObject(), "init", countOrders(myId, DAI_FUKUAN),
                        "sendGoods", countOrders(myId, YI_FAHUO), "statement", countOrders(myId, YI_JIEDAN)));
            case "POST core/order/create":
                return createOrder(q, myId);
            case "POST core/order/detail": {
                JsonObject o = order(q, myId);
                return o == null ? fail("订单不存在") : put(ok(), "entity", o);
            }
            case "POST core/order/confirm":
                return changeOrder(q, myId, YI_FAHUO, "orderState", YI_JIEDAN, "确认收货成功");
            case "POST core/order/refund":
                return changeOrder(q, myId, YI_ZHIFU, "payState", REFUND_ING, "退款申请已提交");
            case "POST core/order/delete": {
                JsonObject o = order(q, myId);
                if (o == null || i(o, "orderState", 0) != DAI_FUKUAN) {
                    return fail("只能取消待付款的订单");
                }
                list("orders").remove(o);
                JsonObject c = byId("customerCoupons", l(o, "couponId"));
                if (c != null) {
                    put(c, "status", UNUSED).remove("orderId");
                    c.remove("useTime");
                }
                return ok("订单已取消");
            }
            case "POST core/pay/goodsPay": {
                JsonObject o = order(q, myId);
                if (o == null || i(o, "orderState", 0) != DAI_FUKUAN) {
                    return fail("订单不是待付款状态");
                }
                int type = i(q, "payType", 0);
                // The sign in either payment answer is a random hex string that is not computed
                // from the other fields. A payment service checks a sign made with the merchant's
                // key over the request fields, so these answers only have the shape of a real
                // payment request.
                JsonObject pay = type == 1 ? put(new JsonObject(), "returString", "app_id=wixh&out_trade_no=" + s(o, "orderCode")
                        + "&total_amount=" + s(o, "payment") + "&subject=" + s(o, "goodsName") + "&sign=" + rnd())
                        : type == 2 ? put(new JsonObject(), "appid", "wxwixh", "partnerid", "1900000109", "prepayid", "wx" + rnd(),
                        "wxPackage", "Sign=WXPay", "noncestr", rnd().substring(16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "sign", rnd().toUpperCase()) : null;
                return pay == null ? fail("不支持的支付方式") : put(ok(), "entity", pay);
            }
            case "GET core/ordercomment/get":
                return put(ok(), "pageData", page(all("comments").filter(c -> s(c, "goodsId").equals(s(q, "goodsId"))).sorted(newest()), q));
            case "POST core/ordercomment/add": {
                JsonObject o = order(q, myId);
                if (o == null || i(o, "orderState", 0) != YI_JIEDAN) {
                    return fail("该订单不能评价");
                }
                if (s(q, "content").trim().isEmpty()) {
                    return fail("评论内容不能为空");
                }
                list("comments").add(put(new JsonObject(), "id", nextId++, "goodsId", l(o, "goodsId"), "orderId", l(o, "id"),
                        "customerName", s(me, "customerName"), "headImage", s(me, "headImageId"), "content", s(q, "content"),
                        "images", s(q, "picture"), "level", i(q, "level", 5), "star", i(q, "star", 5), "createTime", now()));
                o.addProperty("orderState", COMMENTED);
                return ok("评论成功");
            }
            case "GET core/articlenew/getarticlelist":
                return put(ok(), "pageData", page(all("articles").sorted(newest()), q));
            default:
                return null;
        }
    }

    /** Goods filtered by each parameter sent and sorted by orderByClause (default: most sold first). */
    private Stream<JsonObject> goods(JsonObject q) {
        Stream<JsonObject> s = all("goods");
        s = s.filter(g -> matches(g, q, "areaId", "menuType", "countyId", "companyId"));
        if (q.has("categoryIds")) {
            List<String> ids = Arrays.asList(s(q, "categoryIds").split(","));
            s = s.filter(g -> ids.contains(s(g, "categoryId")));
        }
        if (q.has("goodsName")) {
            s = s.filter(g -> s(g, "goodsName").contains(s(q, "goodsName").trim()));
        }
        if (q.has("workDate")) {
            // Booked that day: an order for that date that was neither cancelled nor refunded.
            s = s.filter(g -> all("orders").noneMatch(o -> l(o, "goodsId") == l(g, "id") && s(o, "workDate").equals(s(q, "workDate"))
                    && i(o, "orderState", 0) != YI_QUXIAO && i(o, "payState", 0) != REFUND_ED));
        }
        String clause = s(q, "orderByClause");
        return s.sorted(clause.equals("PriceHighToLow") ? num("currentPrice").reversed() : clause.equals("PriceLowToHigh")
                ? num("currentPrice") : clause.equals("UpperShelfTime") ? str("createTime").reversed() : num("tradeCount").reversed());
    }

    private JsonObject createOrder(JsonObject q, long myId) {
        JsonObject g = byId("goods", l(q, "goodsId"));
        if (g == null) {
            return fail("商品不存在");
        }
        JsonObject o = put(new JsonObject(), "id", nextId++, "customerId", myId, "goodsId", l(g, "id"), "num", Math.max(1, i(q, "num", 1)),
                "type", i(q, "payWay", FULL) == RESERVE ? RESERVE : FULL, "orderState", DAI_FUKUAN, "payState", NO_REFUND,
                "userAddressId", q.has("userAddressId") ? i(q, "userAddressId", 0) : null, "msg", q.get("msg"),
                "workDate", q.get("workDate"), "timeSlot", q.has("timeSlot") ? i(q, "timeSlot", 0) : null);
        JsonObject c = q.has("couponId") ? byId("customerCoupons", l(q, "couponId")) : null;
        if (q.has("couponId") && (c == null || l(c, "customerId") != myId || i(expire(c), "status", 0) != UNUSED
                || l(c, "goodsId") != l(g, "id") || d(c, "typeValue") > d(g, "currentPrice") * i(o, "num", 1))) {
            return fail("优惠券不可用");
        }
        if (c != null) {
            put(o, "couponId", l(c, "id"));
            put(c, "status", USED, "useTime", now(), "orderId", l(o, "id"));
        }
        list("orders").add(fillOrder(o));
        return put(ok("下单成功"), "entity", o);
    }

    private JsonObject changeOrder(JsonObject q, long myId, int fromState, String key, int value, String msg) {
        JsonObject o = order(q, myId);
        if (o == null || i(o, "orderState", 0) != fromState || i(o, "payState", 0) != NO_REFUND) {
            return fail("当前订单状态不能进行该操作");
        }
        o.addProperty(key, value);
        return put(ok(msg), "entity", o);
    }

    private JsonObject order(JsonObject q, long myId) {
        return mine("orders", myId).filter(o -> l(o, "id") == l(q, "orderId")).findFirst().orElse(null);
    }

    private long countOrders(long myId, int state) {
        return mine("orders", myId).filter(o -> i(o, "orderState", 0) == state && i(o, "payState", 0) == NO_REFUND).count();
    }

    private JsonObject love(long myId, int type, long id) {
        return mine("loves", myId).filter(v -> i(v, "loveType", 0) == type && l(v, "goodsId") == id).findFirst().orElse(null);
    }

    /** Fees, names and codes of an order, from its goods, customer and coupon. */
    private JsonObject fillOrder(JsonObject o) {
        JsonObject g = byId("goods", l(o, "goodsId")), c = byId("customers", l(o, "customerId"));
        JsonObject coupon = byId("customerCoupons", l(o, "couponId"));
        int num = i(o, "num", 1);
        double fee = d(g, "currentPrice") * num, prepay = d(g, "prepayPrice") * num, off = coupon == null ? 0 : d(coupon, "typeCfgValue");
        if (!o.has("createTime")) {
            o.addProperty("createTime", now());
        }
        return put(o, "orderCode", "WX" + s(o, "createTime").replaceAll("\\D", "") + s(o, "id"),
                "checkCode", String.format("%08d", random.nextInt(100000000)), "goodsName", s(g, "goodsName"), "goodsUrl", s(g, "imageUrl"),
                "cityName", s(g, "cityName"), "companyName", s(g, "companyName"), "customerNickName", s(c, "customerName"),
                "customerPhone", s(c, "phoneNum"), "orderFee", fee, "prepayFee", prepay, "discountFee", off,
                "payment", Math.max(0, (i(o, "type", FULL) == RESERVE ? prepay : fee) - off));
    }

    private JsonObject fillCoupon(JsonObject c) {
        JsonObject t = byId("coupons", l(c, "couponId"));
        return put(c, "goodsId", t.get("goodsId"), "typeValue", t.get("typeValue"), "typeCfgValue", t.get("typeCfgValue"),
                "endTime", s(t, "endTime"), "timeDesc", s(t, "timeDesc"));
    }

    private JsonObject expire(JsonObject c) {
        return i(c, "status", 0) == UNUSED && expired(c) ? put(c, "status", EXPIRED) : c;
    }

    /** Past its end day (endTime is yyyy-MM-dd). */
    private static boolean expired(JsonObject c) {
        return s(c, "endTime").compareTo(now().substring(0, 10)) < 0;
    }

    private JsonObject fillLove(JsonObject v) {
        boolean goods = i(v, "loveType", 0) == SHANG_PING;
        JsonObject t = byId(goods ? "goods" : "cases", l(v, "goodsId")), g = goods ? t : byId("goods", l(t, "goodsId"));
        return put(v, "goodsName", s(t, goods ? "goodsName" : "caseTitle"), "imageUrl", s(t, goods ? "imageUrl" : "caseImgrl"),
                "currentPrice", g.get("currentPrice"));
    }

    private JsonObject fillCart(JsonObject c) {
        JsonObject g = byId("goods", l(c, "goodsId"));
        return put(c, "goodsName", s(g, "goodsName"), "imageUrl", s(g, "imageUrl"), "currentPrice", g.get("currentPrice"),
                "companyId", g.get("companyId"), "companyName", s(g, "companyName"), "menuType", s(g, "menuType"));
    }

    /** True when o holds the value q sends for each key (a key not sent matches anything). */
    private static boolean matches(JsonObject o, JsonObject q, String... keys) {
        return Arrays.stream(keys).allMatch(k -> !q.has(k) || s(o, k).equals(s(q, k)));
    }

    private Stream<JsonObject> cities() {
        return all("areas").filter(a -> i(a, "level", 0) == 2);
    }

    private Stream<JsonObject> all(String name) {
        return StreamSupport.stream(list(name).spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private Stream<JsonObject> mine(String name, long myId) {
        return all(name).filter(o -> l(o, "customerId") == myId);
    }

    private JsonObject first(String name, String key, Object value) {
        return all(name).filter(o -> s(o, key).equals(String.valueOf(value))).findFirst().orElse(null);
    }

    private JsonObject byId(String name, long id) {
        return first(name, "id", id);
    }

    private boolean remove(String name, java.util.function.Predicate<JsonObject> which) {
        List<JsonObject> gone = all(name).filter(which).collect(Collectors.toList());
        gone.forEach(list(name)::remove);
        return !gone.isEmpty();
    }

    private static JsonArray page(Stream<JsonObject> s, JsonObject q) {
        int size = i(q, "pageSize", PAGE_SIZE);
        return arr(s.skip((long) (Math.max(1, i(q, "pageNum", 1)) - 1) * size).limit(size));
    }

    private static JsonArray arr(Stream<JsonObject> s) {
        JsonArray a = new JsonArray();
        s.forEach(a::add);
        return a;
    }

    private String img(String name) {
        return base + "images/" + name + ".png";
    }

    private static String rnd() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Comparator<JsonObject> num(String key) {
        return Comparator.comparingDouble((JsonObject o) -> d(o, key));
    }

    private static Comparator<JsonObject> str(String key) {
        return Comparator.comparing((JsonObject o) -> s(o, key));
    }

    private static Comparator<JsonObject> newest() {
        return str("createTime").thenComparing(num("id")).reversed();
    }

    private static JsonObject ok() {
        return ok("请求成功");
    }

    private static JsonObject ok(String msg) {
        return put(new JsonObject(), "code", 200, "msg", msg);
    }

    private static JsonObject fail(String msg) {
        return put(new JsonObject(), "code", 300, "msg", msg);
    }

    /** Sets key/value pairs (JSON elements, numbers or text; nulls are left out) and returns the object. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[k], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[k], (Number) v);
            } else if (v != null) {
                o.addProperty((String) kv[k], v.toString());
            }
        }
        return o;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long l(JsonObject o, String key) {
        String v = s(o, key);
        return v.matches("-?\\d+") ? Long.parseLong(v) : -1;
    }

    private static int i(JsonObject o, String key, int otherwise) {
        String v = s(o, key);
        return v.matches("-?\\d+") ? Integer.parseInt(v) : otherwise;
    }

    private static double d(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }
}
