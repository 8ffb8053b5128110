/*
 * Stand-in for the pay SDK's server (api.pay-service.example) and the coin server (media.example),
 * part of the server stand-in. Users, coins, VIP, orders and subscriptions live in Accounts; every
 * answer is computed from it, in the envelope the app parses:
 * {"message":{"code":200,"messageInfo":"","serverTime":..},"result":..}.
 * A request names its device by the header "tk" (the pay SDK's CommonHeaderInterceptor); an unknown
 * token answers code 300 / H3015 so that the app registers again. Orders stay unpaid: no path here
 * pays one, only a test's own call to Accounts.markPaid. Nothing checks a signature.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PayHost implements StubServer.Host {

    /** One product: VIP days or coins, sold on one pay channel. */
    private static final class Product {
        final String id;
        final int channel, days, businessType;
        final long coins, price;
        final String name;

        Product(String id, int channel, String name, int days, int businessType, long coins, long price) {
            this.id = id;
            this.channel = channel;
            this.name = name;
            this.days = days;
            this.businessType = businessType;
            this.coins = coins;
            this.price = price;
        }
    }

    public final Accounts accounts;
    private final List<Product> products = new ArrayList<>();
    /** The ext of the SKU config (JSON); a test may set it, e.g. a "login" map of the periods that need a login. */
    public volatile String skuConfigExt = "{}";

    /** The package config's adv: the app version under store review ("" for none); a test sets it. */
    public volatile String adv = "";

    public PayHost(Accounts accounts) {
        this.accounts = accounts;
        for (int channel : new int[]{1, 0}) {
            products.add(new Product("vip_week_" + channel, channel, "周卡会员", 7, 5, 0, 1990));
            products.add(new Product("vip_month_" + channel, channel, "月卡会员", 30, 2, 0, 3990));
            products.add(new Product("coin_600_" + channel, channel, "600金币", 0, 4, 600, 600));
            products.add(new Product("coin_1500_" + channel, channel, "1500金币", 0, 4, 1500, 1500));
        }
        for (int channel : new int[]{10, 12, 15}) {
            products.add(new Product("vip_month_" + channel, channel, "月卡会员", 30, 2, 0, 3990));
        }
    }

    static Map<String, Object> envelope(int code, String info, Object result) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("code", code);
        message.put("messageInfo", info);
        message.put("serverTime", System.currentTimeMillis());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("message", message);
        out.put("result", result);
        return out;
    }

    static Map<String, Object> ok(Object result) {
        return envelope(200, "", result);
    }

    @Override
    public Object handle(StubServer.Call call) {
        String token = call.header("tk");
        if ("/api/v2/user/login".equals(call.path)) {
            return ok(userJson(accounts.user(accounts.register(token))));
        }
        String uid = token == null ? accounts.current() : accounts.userOf(token);
        Accounts.User user = accounts.user(uid);
        if ("/api/v1/user/logout".equals(call.path)) {
            if (user != null) user.account = null;
            return ok(null);
        }
        if (user == null) return envelope(300, "H3015", null);
        JsonElement json = call.form.isEmpty() ? call.json() : null;
        JsonObject body = json instanceof JsonObject ? (JsonObject) json : new JsonObject();
        switch (call.path) {
            case "/api/v1/user/info":
                return ok(userJson(user));
            case "/api/v1/user/cancel":
                accounts.remove(uid);
                return ok(null);
            case "/api/v1/user/login":
                // a third-party login (type 0 WeChat, 1 Alipay) names the account by its auth code
                user.account = call.param("type") + ":" + call.param("thirdPlatformCode");
                return ok(null);
            case "/api/v1/user/ali/auth/param":
                // Unlike the auth info Alipay's account authorization takes, this string carries
                // no sign or sign_type field, so the Alipay SDK would not complete an
                // authorization with it.
                return ok(Map.of("authInfo", "apiname=com.alipay.account.auth&app_id=0&auth_type=AUTHACCOUNT&target_id=" + uid));
            case "/api/v1/user/sign/info":
                return ok(List.of(Map.of("id", uid, "pkg", "", "token", "", "isSign", false)));
            case "/api/v1/user/black/status":
                return ok(Map.of("isBlack", false));
            case "/api/v1/sku/config":
                return ok(Map.of("adv", adv, "ext", skuConfigExt, "isAgreeButton", false));
            case "/api/v1/sku/skuAll":
                // a page of the app holds the Alipay and WeChat products, the "vip" page only the VIP
                // ones; without a page, every product
                String page = call.param("page");
                List<Object> skus = new ArrayList<>();
                for (Product p : products) {
                    if (page == null || (p.channel <= 1 && (p.days > 0 || !"vip".equals(page)))) skus.add(skuJson(p));
                }
                return ok(skus);
            case "/api/v1/sku/payment/pay": {
                Product p = product(str(body, "skuId"));
                if (p == null) return envelope(400, "no sku", null);
                Accounts.Order order = order(uid, p);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("orderId", order.orderId);
                info.put("appId", "wx0000000000000000");
                info.put("partnerId", "0");
                info.put("prepayId", order.orderId);
                info.put("packageValue", "Sign=WXPay");
                info.put("nonceStr", order.orderId);
                info.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The sign here is plain text naming the order id and price, not the signature
                // that a WeChat Pay payment request must carry, so the WeChat app would refuse to
                // pay with these values.
                info.put("sign", "out_trade_no=" + order.orderId + "&total_amount=" + p.price);
                info.put("signOrder", false);
                return ok(info);
            }
            case "/api/v1/payment/easy/pay/h5": {
                Product p = product(str(body, "skuId"));
                if (p == null) return envelope(400, "no sku", null);
                return ok(Map.of("h5PayUrl", "https://api.pay-service.example/h5/pay?orderId=" + order(uid, p).orderId));
            }
            case "/api/v1/payment/dou/gong/pay": {
                Product p = product(str(body, "skuId"));
                if (p == null) return envelope(400, "no sku", null);
                return ok(Map.of("qrCode", "https://api.pay-service.example/qr/" + order(uid, p).orderId));
            }
            case "/api/v1/quick/money/pay": {
                Product p = product(str(body, "skuId"));
                if (p == null) return envelope(400, "no sku", null);
                if (!user.cardBound) return envelope(400, "H4303", null);
                return ok(Map.of("orderId", order(uid, p).orderId));
            }
            case "/api/v1/quick/money/bindCard":
                // this stand-in is the bank as well: the card counts as bound once submitted
                user.cardBound = true;
                return ok(Map.of("bindCardUrl", "https://api.pay-service.example/card/bind?uid=" + uid, "sign", "s" + uid));
            case "/api/v1/user/subscribe/info": {
                Accounts.Subscription s = user.subscription;
                String ch = call.param("payChannel");
                if (s == null || (ch != null && !ch.equals(String.valueOf(s.channel)))) return ok(null);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("nextTime", user.vipUntil);
                info.put("amount", s.amount);
                info.put("payChannel", s.channel);
                info.put("renewalStatus", s.renewing ? 1 : 0);
                info.put("subId", String.valueOf(s.subId));
                info.put("skuName", product(s.skuId).name);
                return ok(info);
            }
            case "/api/v1/user/subscribe/record": {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                List<Object> records = new ArrayList<>();
                for (Accounts.Order o : user.paid) {
                    Product p = product(o.skuId);
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("title", p.name);
                    r.put("channel", o.channel);
                    r.put("payTimeStr", f.format(new Date(o.paidTime)));
                    r.put("vipStartTimeStr", f.format(new Date(o.paidTime)));
                    r.put("vipEndTimeStr", f.format(new Date(o.paidTime + o.vipDays * 86_400_000L)));
                    r.put("payOrderId", o.orderId);
                    r.put("skuDays", o.vipDays);
                    records.add(r);
                }
                return ok(records);
            }
            case "/api/v1/sku/payment/unsubscribe":
                return ok(cancel(user, call.param("payChannel"), null));
            case "/api/v1/sku/payment/unsubscribe/agreement":
                return ok(cancel(user, null, str(body, "agreementId")));
            case "/api/v1/coin/getUserCoin":
                return ok(Map.of("totalCoin", accounts.coins(uid)));
            case "/api/v1/coin/add":
                return ok(Map.of("totalCoin", accounts.add(uid, Math.max(0, Long.parseLong(call.param("amount"))))));
            case "/api/v1/coin/sub":
                if (!accounts.spend(uid, Long.parseLong(call.param("amount")))) return envelope(400, "coin not enough", null);
                return ok(Map.of("totalCoin", accounts.coins(uid)));
            case "/api/v1/vip/stop/time":
            case "/api/v1/refund/refundAndFeedback":
                return ok(null);
            case "/api/v1/vip/audit":
            case "/api/v1/payment/huawei/verify":
            case "/api/v1/payment/honor/verify":
                return envelope(400, "not found", null);
            default:
                if (call.path.startsWith("/api/v1/sku/payment/")) {
                    Accounts.Order o = accounts.orderById(call.path.substring("/api/v1/sku/payment/".length()));
                    if (o == null || !o.uid.equals(uid)) return envelope(400, "no order", null);
                    return ok(Map.of("status", o.paidTime != 0 ? 1 : 0, "signStatus", 0));
                }
                return null;
        }
    }

    private boolean cancel(Accounts.User user, String channel, String subId) {
        Accounts.Subscription s = user.subscription;
        if (s == null || !s.renewing) return false;
        if (channel != null && !channel.equals(String.valueOf(s.channel))) return false;
        if (subId != null && !subId.equals(String.valueOf(s.subId))) return false;
        s.renewing = false;
        return true;
    }

    private Accounts.Order order(String uid, Product p) {
        return accounts.order(uid, p.id, p.channel, p.days, p.coins, p.price);
    }

    private Product product(String id) {
        for (Product p : products) if (p.id.equals(id)) return p;
        return null;
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private Map<String, Object> skuJson(Product p) {
        Map<String, Object> sku = new LinkedHashMap<>();
        sku.put("id", p.id);
        sku.put("skuType", p.days > 0 ? 1 : 0);
        sku.put("payChannel", p.channel);
        sku.put("days", p.days);
        sku.put("name", p.name);
        sku.put("detail", p.coins > 0 ? p.coins + "金币" : p.days + "天");
        sku.put("showPrice", p.price);
        sku.put("price", p.price);
        sku.put("subscribePrice", p.days > 0 ? p.price : 0);
        // a coin product's card shows its coins as its original price
        if (p.coins > 0) sku.put("originalPrice", p.coins);
        sku.put("customBusinessType", p.businessType);
        sku.put("subChannel", 1);
        sku.put("type", p.days > 0 ? 1 : 0);
        return sku;
    }

    private Map<String, Object> userJson(Accounts.User u) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", u.uid);
        // the login token and account exist only after a login; a device-only user has neither
        user.put("token", u.account == null ? null : "t" + u.uid);
        user.put("account", u.account);
        user.put("status", accounts.isVip(u.uid) ? 1 : 0);
        user.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(u.createTime)));
        return user;
    }
}
