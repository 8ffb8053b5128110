/*
 * Stand-in state (part of the server stand-in): the users of the app's servers, held in memory and
 * shared by the hosts of one StubServer (PayHost for the pay and coin hosts, ServiceHost for the
 * app's API). Every user id (uid) is a String.
 *
 *   String register(String token)   device registration: the user of this device token, made on
 *                                   first use; a null token means the current user (made when there
 *                                   is none). A new token goes to the current user while that one
 *                                   has none (the app's two registrations name one device). The
 *                                   user becomes the current one.
 *   String current()                the current user id, or null
 *   String userOf(String token)     the user of a token, or null when the token is unknown
 *   long coins(String uid)          coin balance
 *   long add(String uid, long n)    adds coins, returns the new balance
 *   boolean spend(String uid, long n)  spends coins; false, and nothing spent, when short
 *   boolean isVip(String uid)       VIP time left
 *   Order order(uid, skuId, channel, vipDays, coins, price)   a new order, always unpaid
 *   Order lastOrder()               the newest order
 *   void markPaid(String orderId)   FOR TESTS ONLY (no HTTP path calls it): pays the order, which
 *                                   grants its coins, or its VIP days and an auto-renewing subscription
 *   User user(String uid)           the user record (read by PayHost)
 */
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class Accounts {

    public static final class User {
        public final String uid;
        public String deviceToken;
        public final long createTime = System.currentTimeMillis();
        public String account;          // set by a login; null for a device-only user
        public long coins;
        public long vipUntil;
        public Subscription subscription;
        public boolean cardBound;
        public final List<Order> paid = new ArrayList<>();

        User(String uid, String deviceToken) {
            this.uid = uid;
            this.deviceToken = deviceToken;
        }
    }

    public static final class Order {
        public final String orderId;
        public final String uid;
        public final String skuId;
        public final int channel;
        public final int vipDays;
        public final long coins;
        public final long price;
        public long paidTime;           // 0 while unpaid

        Order(String orderId, String uid, String skuId, int channel, int vipDays, long coins, long price) {
            this.orderId = orderId;
            this.uid = uid;
            this.skuId = skuId;
            this.channel = channel;
            this.vipDays = vipDays;
            this.coins = coins;
            this.price = price;
        }
    }

    public static final class Subscription {
        public final long subId;
        public final int channel;
        public final long amount;
        public final String skuId;
        public boolean renewing = true;

        Subscription(long subId, int channel, long amount, String skuId) {
            this.subId = subId;
            this.channel = channel;
            this.amount = amount;
            this.skuId = skuId;
        }
    }

    private final AtomicLong ids = new AtomicLong(10000);
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private String current;

    public synchronized String register(String token) {
        User user = null;
        if (token == null) {
            user = current == null ? null : users.get(current);
        } else {
            for (User u : users.values()) if (token.equals(u.deviceToken)) user = u;
            User last = current == null ? null : users.get(current);
            if (user == null && last != null && last.deviceToken == null) {
                user = last;
                user.deviceToken = token;
            }
        }
        if (user == null) {
            user = new User(String.valueOf(ids.incrementAndGet()), token);
            users.put(user.uid, user);
        }
        current = user.uid;
        return user.uid;
    }

    public synchronized String current() {
        return current;
    }

    public synchronized String userOf(String token) {
        if (token == null) return null;
        for (User u : users.values()) if (token.equals(u.deviceToken)) return u.uid;
        return null;
    }

    public synchronized User user(String uid) {
        return uid == null ? null : users.get(uid);
    }

    public synchronized void remove(String uid) {
        users.remove(uid);
        if (uid.equals(current)) current = null;
    }

    public synchronized long coins(String uid) {
        return users.get(uid).coins;
    }

    public synchronized long add(String uid, long amount) {
        return users.get(uid).coins += amount;
    }

    public synchronized boolean spend(String uid, long amount) {
        User user = users.get(uid);
        if (amount < 0 || user.coins < amount) return false;
        user.coins -= amount;
        return true;
    }

    public synchronized boolean isVip(String uid) {
        User user = users.get(uid);
        return user != null && user.vipUntil > System.currentTimeMillis();
    }

    public synchronized Order order(String uid, String skuId, int channel, int vipDays, long coins, long price) {
        Order order = new Order("P" + ids.incrementAndGet(), uid, skuId, channel, vipDays, coins, price);
        orders.put(order.orderId, order);
        return order;
    }

    public synchronized Order orderById(String orderId) {
        return orders.get(orderId);
    }

    public synchronized Order lastOrder() {
        Order last = null;
        for (Order o : orders.values()) last = o;
        return last;
    }

    public synchronized void markPaid(String orderId) {
        Order order = orders.get(orderId);
        User user = users.get(order.uid);
        if (order.paidTime != 0 || user == null) return;
        order.paidTime = System.currentTimeMillis();
        user.paid.add(order);
        user.coins += order.coins;
        if (order.vipDays > 0) {
            user.vipUntil = Math.max(user.vipUntil, order.paidTime) + order.vipDays * 86_400_000L;
            user.subscription = new Subscription(ids.incrementAndGet(), order.channel, order.price, order.skuId);
        }
    }
}
