/*
 * Stand-in (part of the server stand-in) for the app's API host service.example and its web host
 * page.example (nested class Pages). State lives in memory: users by device registration (through
 * Accounts, shared with PayHost), the catalogue of stubs/resources/stub/server/service-catalogue.json
 * (categories, dramas with episodes, actors, media, config), per-user unlocked episodes, watch-card
 * time, invite codes and bindings, revenue, withdrawals; search counts feed the hot words. Each
 * answer is computed from that state and the request, in the envelope Api.kt parses.
 * The app's calls to service.example carry no user identity, so they act on the current user of
 * Accounts (the one the last registration made current).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

import static stub.server.PayHost.envelope;
import static stub.server.PayHost.ok;

public final class ServiceHost implements StubServer.Host {

    static final long DAY = 86_400_000L;

    static final class Drama {
        long id, categoryId, lockCoins, heat, searches, watchTimes, sortTime;
        int episodes, free, onlyVip, payLock;
        boolean ended;
        String name, description, labelCode, versionNumber, mediaId;
        List<String> actors = new ArrayList<>(), tags = new ArrayList<>();
    }

    /** What this host keeps per user (uid of Accounts, or a seeded user of the data file). */
    public static final class User {
        final String uid;
        final long createTime = System.currentTimeMillis();
        String inviteCode, inviter, implicitCode, wechatNickname;
        long watchCardUntil, cash, totalCash;
        boolean bindWechat;
        final Set<String> unlocked = new HashSet<>();
        final List<Map<String, Object>> inviteRecords = new ArrayList<>();
        public final List<Map<String, Object>> withdrawals = new ArrayList<>();

        User(String uid) {
            this.uid = uid;
        }
    }

    public final Accounts accounts;
    /** The served config, which the server reads on every request. */
    public final JsonObject config;
    private final JsonObject link;
    private final JsonArray categories, actors;
    private final Map<String, JsonObject> media = new LinkedHashMap<>();
    private final List<Drama> dramas = new ArrayList<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Random random = new Random(7);
    /** Share-page visits with an invite code, newest last: attributed to the next new device. */
    private final List<String> shareVisits = new ArrayList<>();
    /** Every call as "METHOD /path", in order; and the number of registrations. */
    public final List<String> log = new ArrayList<>();
    public int registrations;

    public ServiceHost(Accounts accounts) {
        this.accounts = accounts;
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                ServiceHost.class.getResourceAsStream("/stub/server/service-catalogue.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        config = data.getAsJsonObject("config");
        link = data.getAsJsonObject("link");
        categories = data.getAsJsonArray("categories");
        actors = data.getAsJsonArray("actors");
        for (JsonElement m : data.getAsJsonArray("media")) {
            media.put(m.getAsJsonObject().get("mediaId").getAsString(), m.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("dramas")) {
            JsonObject o = e.getAsJsonObject();
            Drama d = new Drama();
            d.id = o.get("id").getAsLong();
            d.name = o.get("name").getAsString();
            d.description = o.get("description").getAsString();
            d.categoryId = o.get("categoryId").getAsLong();
            d.episodes = o.get("episodes").getAsInt();
            d.free = o.get("free").getAsInt();
            d.lockCoins = o.get("lockCoins").getAsLong();
            d.labelCode = o.get("labelCode").getAsString();
            d.heat = o.get("heatValue").getAsLong();
            d.searches = o.get("totalSearch").getAsLong();
            d.watchTimes = o.get("watchTimes").getAsLong();
            d.sortTime = o.get("sortTime").getAsLong();
            d.ended = o.get("endStatus").getAsBoolean();
            d.onlyVip = o.get("onlyVip").getAsInt();
            d.payLock = o.get("payLock").getAsInt();
            d.mediaId = o.get("mediaId").getAsString();
            d.versionNumber = o.get("versionNumber").getAsString();
            for (JsonElement a : o.getAsJsonArray("actors")) d.actors.add(a.getAsString());
            for (JsonElement t : o.getAsJsonArray("tags")) d.tags.add(t.getAsString());
            dramas.add(d);
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User(o.get("id").getAsString());
            u.inviteCode = o.get("inviteCode").getAsString();
            users.put(u.uid, u);
        }
    }

    /** The user record of this host for a uid, made on first use with its own invite code. */
    public synchronized User user(String uid) {
        User u = users.get(uid);
        if (u == null) {
            u = new User(uid);
            do {
                u.inviteCode = Long.toString(36L * 36 * 36 * 36 * 36 * 36 * 36 + random.nextInt(Integer.MAX_VALUE), 36)
                        .toUpperCase();
            } while (byCode(u.inviteCode) != null);
            users.put(uid, u);
        }
        return u;
    }

    public synchronized String inviteCodeOf(String uid) {
        return user(uid).inviteCode;
    }

    private User byCode(String code) {
        for (User u : users.values()) if (u.inviteCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    @Override
    public synchronized Object handle(StubServer.Call call) {
        log.add(call.method + " " + call.path);
        long now = System.currentTimeMillis();
        String p = call.path;
        if (p.equals("/api/v2/user/login") && "true".equals(call.header("Register"))) {
            registrations++;
            String before = accounts.current();
            String uid = accounts.register(null);
            User u = user(uid);
            boolean isNew = !uid.equals(before);
            if (isNew && !shareVisits.isEmpty()) u.implicitCode = shareVisits.remove(shareVisits.size() - 1);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", uid);
            r.put("goldCoin", accounts.coins(uid));
            r.put("userTrack", false);
            r.put("ipIsBlack", false);
            r.put("isNewUser", isNew);
            r.put("configAll", config.get("configAll"));
            return ok(r);
        }
        if (p.equals("/api/v1/config")) return ok(config);
        if (p.equals("/api/v1/short/play/banner")) return ok(list(d -> d.tags.contains(call.param("tagCode")), null, null));
        if (p.equals("/api/v1/short/play/category/list")) return ok(categories(call.param("mediaId")));
        if (p.equals("/api/v1/short/play/category/query")) {
            long cid = Long.parseLong(call.param("categoryId"));
            String mediaId = call.param("mediaId");
            return ok(page(list(d -> d.categoryId == cid && (mediaId == null || mediaId.equals(d.mediaId)),
                    Comparator.comparingLong(d -> -d.sortTime), null), call));
        }
        if (p.equals("/api/v1/short/play/tag/query")) return ok(page(list(d -> d.tags.contains(call.param("tagCode")), null, null), call));
        if (p.equals("/api/v1/short/play/teen_model/list")) return ok(page(list(d -> d.tags.contains("teen"), null, null), call));
        if (p.equals("/api/v1/short/play/recommend")) return ok(page(list(d -> true, Comparator.comparingLong(d -> -d.watchTimes), null), call));
        if (p.equals("/api/v1/short/play/list")) {
            boolean asc = "asc".equals(call.param("sequence"));
            return ok(page(list(d -> true, Comparator.comparingLong(d -> asc ? d.sortTime : -d.sortTime), null), call));
        }
        if (p.equals("/api/v1/short/play/rank/list")) {
            String type = call.param("type");
            Comparator<Drama> order = "NewDrama".equals(type) ? Comparator.comparingLong(d -> -d.sortTime)
                    : "Heat".equals(type) ? Comparator.comparingLong(d -> -d.heat)
                    : "TrendingTopic".equals(type) ? Comparator.comparingLong(d -> -d.searches) : null;
            return ok(order == null ? new ArrayList<>() : page(list(d -> true, order, null), call));
        }
        if (p.equals("/api/v1/short/play/random/recommend/hot100")) {
            List<Map<String, Object>> top = list(d -> true, Comparator.comparingLong(d -> -d.heat), null);
            java.util.Collections.shuffle(top, random);
            return ok(top.subList(0, Math.min(top.size(), intParam(call, "pageSize", 3))));
        }
        if (p.equals("/api/v2/search/hot")) {
            String tag = call.param("tagCode");
            List<Map<String, Object>> hot = list(d -> "search".equals(tag) || d.tags.contains(tag),
                    Comparator.comparingLong(d -> -d.searches), null);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", hot.subList(0, Math.min(hot.size(), intParam(call, "pageSize", 6))));
            return ok(r);
        }
        if (p.equals("/api/v1/search")) {
            String word = call.param("inputWord");
            Predicate<Drama> match = d -> !word.isEmpty() && d.name.contains(word);
            List<Map<String, Object>> found = list(match, null, null);
            for (Drama d : dramas) if (match.test(d)) d.searches++;
            return ok(found);
        }
        if (p.equals("/api/v1/search/extra")) {
            String word = call.param("keyWord");
            return ok(list(d -> !word.isEmpty() && !d.name.contains(word)
                    && (categoryName(d).contains(word) || d.actors.stream().anyMatch(a -> a.contains(word))), null, "#"));
        }
        if (p.equals("/api/v1/short/play/actor")) return ok(page(actors(call.param("gender")), call));
        if (p.equals("/api/v1/short/play/flow/list")) {
            JsonObject body = call.json().getAsJsonObject();
            Set<Long> watched = new HashSet<>();
            for (JsonElement e : body.getAsJsonArray("watchedSpIds")) watched.add(e.getAsLong());
            List<Map<String, Object>> flow = list(d -> true,
                    Comparator.<Drama>comparingInt(d -> watched.contains(d.id) ? 1 : 0).thenComparingLong(d -> -d.heat), null);
            return ok(page(flow, body.get("pageNum").getAsInt(), body.get("pageSize").getAsInt()));
        }
        if (p.startsWith("/api/v1/short/play/id/")) {
            Drama d = drama(Long.parseLong(p.substring("/api/v1/short/play/id/".length())));
            String uid = accounts.current();
            return d == null ? envelope(400, "H4004", null) : ok(detail(d, uid == null ? null : user(uid)));
        }

        // Everything below acts on the registered user.
        String uid = accounts.current();
        if (uid == null) return envelope(300, "H3015", null);
        User me = user(uid);
        switch (p) {
            case "/api/v1/user/info": {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", uid);
                r.put("goldCoin", accounts.coins(uid));
                r.put("ipIsBlack", false);
                return ok(r);
            }
            case "/api/v1/user/episode/unlock": {
                List<String> ids = new ArrayList<>();
                long cost = 0;
                for (String id : call.param("episodeId").split(",")) {
                    String[] part = id.split("-");
                    Drama d = part.length == 2 ? drama(Long.parseLong(part[0])) : null;
                    int ep = part.length == 2 ? Integer.parseInt(part[1]) : 0;
                    if (d == null || ep < 1 || ep > d.episodes) return envelope(400, "H4004", null);
                    if (d.onlyVip != 0 && !accounts.isVip(uid)) return envelope(400, "H4003", null);
                    if (ep > d.free && !me.unlocked.contains(id) && !ids.contains(id)) {
                        ids.add(id);
                        cost += d.lockCoins > 0 ? d.lockCoins : config.get("unlockAmount").getAsLong();
                    }
                }
                if (!accounts.spend(uid, cost)) return envelope(400, "H4002", null);
                me.unlocked.addAll(ids);
                return ok(Map.of("totalCoin", accounts.coins(uid)));
            }
            case "/api/v1/coin/get/watch/card":
                return ok(Map.of("watchTime", Math.max(0, me.watchCardUntil - now)));
            case "/api/v1/invite/invitecode/implicit": {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("inviterInviteCode", me.implicitCode);
                r.put("hasBind", me.inviter != null);
                return ok(r);
            }
            case "/api/v2/invite/bind": {
                String code = call.json().getAsJsonObject().get("inviteCode").getAsString();
                User inviter = byCode(code);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("success", false);
                r.put("hasBind", me.inviter != null);
                if (me.inviter != null) return envelope(400, "H4006", r);
                if (inviter == null || inviter == me) return envelope(400, "H4005", r);
                me.inviter = inviter.uid;
                me.watchCardUntil = Math.max(me.watchCardUntil, now) + DAY;
                long cash = config.get("inviteActCashNew").getAsLong();
                inviter.watchCardUntil = Math.max(inviter.watchCardUntil, now) + DAY;
                inviter.cash += cash;
                inviter.totalCash += cash;
                Map<String, Object> rec = new LinkedHashMap<>();
                rec.put("type", 1);
                rec.put("rewardVipDays", 1);
                rec.put("invitedUserNum", 1);
                rec.put("invitedUserId", uid);
                rec.put("createTime", now);
                rec.put("cash", cash);
                inviter.inviteRecords.add(rec);
                r.put("success", true);
                r.put("hasBind", true);
                return ok(r);
            }
            case "/api/v2/invite/detail/info": {
                Map<String, Object> r = new LinkedHashMap<>();
                long end = me.createTime + config.get("inviteActTime").getAsLong();
                r.put("endTime", end);
                r.put("cashActiveEndTime", end);
                r.put("invitedUserCount", me.inviteRecords.size());
                r.put("invitedRewardVipDays", me.inviteRecords.stream().mapToInt(x -> (Integer) x.get("rewardVipDays")).sum());
                r.put("invitedRewardRecords", me.inviteRecords);
                r.put("ruleDetailPageUrl", "https://page.example/invite_rule.html");
                r.put("inviteCode", me.inviteCode);
                return ok(r);
            }
            case "/api/v2/invite/shareinfo": {
                String url = "https://page.example/share.html?inviteCode=" + me.inviteCode;
                if ("1".equals(call.param("type")) && call.param("shortPlayId") != null) {
                    url += "&id=" + call.param("shortPlayId") + "&index=" + call.param("shortPlayEpisode");
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("shareUrl", url);
                r.put("inviteCode", me.inviteCode);
                return ok(r);
            }
            case "/api/v1/user/revenue/info": {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("cash", me.cash);
                r.put("totalCash", me.totalCash);
                r.put("wechatNickname", me.wechatNickname);
                r.put("bindWechat", me.bindWechat);
                return ok(r);
            }
            case "/api/v1/withdraw/bind/wechat": {
                String code = call.json().getAsJsonObject().get("code").getAsString();
                if (code.isEmpty()) return envelope(400, "H4101", Map.of("success", false));
                me.bindWechat = true;
                me.wechatNickname = "微信用户" + code.substring(Math.max(0, code.length() - 4));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("success", true);
                r.put("wechatNickname", me.wechatNickname);
                return ok(r);
            }
            case "/api/v1/withdraw": {
                JsonObject body = call.json().getAsJsonObject();
                long amount = body.get("withdrawCash").getAsLong();
                boolean allowed = false;
                for (JsonElement e : config.getAsJsonArray("withdrawSkuList")) allowed |= e.getAsLong() == amount;
                if (!allowed) return envelope(400, "H4102", Map.of("withdrawStatus", 0));
                if (!me.bindWechat) return envelope(400, "H4103", Map.of("withdrawStatus", 0));
                if (me.cash < amount) return envelope(400, "H4104", Map.of("withdrawStatus", 0));
                me.cash -= amount;
                Map<String, Object> rec = new LinkedHashMap<>();
                rec.put("amount", amount);
                rec.put("time", now);
                rec.put("status", 1);
                me.withdrawals.add(0, rec);
                return ok(Map.of("withdrawStatus", 1));
            }
            case "/api/v1/withdraw/record":
                return ok(page(new ArrayList<>(me.withdrawals), call));
            default:
                return null;
        }
    }

    private Drama drama(long id) {
        for (Drama d : dramas) if (d.id == id) return d;
        return null;
    }

    private String categoryName(Drama d) {
        for (JsonElement c : categories) {
            JsonObject o = c.getAsJsonObject();
            if (o.get("id").getAsString().equals(String.valueOf(d.categoryId))) return o.get("name").getAsString();
        }
        return "";
    }

    private static int intParam(StubServer.Call call, String name, int fallback) {
        String v = call.param(name);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    private static <T> List<T> page(List<T> all, StubServer.Call call) {
        return page(all, intParam(call, "pageNum", 1), intParam(call, "pageSize", 20));
    }

    /** Page numbers start at 1. */
    private static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private List<Map<String, Object>> list(Predicate<Drama> filter, Comparator<Drama> order, String labelCode) {
        List<Drama> picked = new ArrayList<>();
        for (Drama d : dramas) if (filter.test(d)) picked.add(d);
        if (order != null) picked.sort(order);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Drama d : picked) {
            Map<String, Object> m = drama2(d, null);
            if (labelCode != null) m.put("labelCode", labelCode);
            out.add(m);
        }
        return out;
    }

    private List<Map<String, Object>> categories(String mediaId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            long id = Long.parseLong(c.get("id").getAsString());
            int count = 0;
            for (Drama d : dramas) if (d.categoryId == id && (mediaId == null || mediaId.equals(d.mediaId))) count++;
            if (count == 0) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", c.get("name").getAsString());
            m.put("id", c.get("id").getAsString());
            m.put("alias", c.get("alias").getAsString());
            m.put("videoCount", count);
            out.add(m);
        }
        return out;
    }

    private List<Map<String, Object>> actors(String gender) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : actors) {
            JsonObject a = e.getAsJsonObject();
            if (gender != null && !gender.isEmpty() && !gender.equalsIgnoreCase(a.get("gender").getAsString())) continue;
            String name = a.get("name").getAsString();
            List<Map<String, Object>> plays = list(d -> d.actors.contains(name), null, null);
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : a.keySet()) m.put(k, a.get(k));
            m.put("relateCount", plays.size());
            m.put("shortPlayInfo", plays);
            out.add(m);
        }
        return out;
    }

    private Map<String, Object> episode(Drama d, int n, User user) {
        String id = d.id + "-" + n;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("photo", "https://page.example/img/" + d.id + ".jpg");
        m.put("description", d.name + " 第" + n + "集");
        m.put("url", "https://page.example/video/" + d.id + "/" + n + ".mp4");
        m.put("episode", n);
        m.put("locked", n > d.free && (user == null || !user.unlocked.contains(id)) ? 1 : 0);
        m.put("id", id);
        return m;
    }

    private Map<String, Object> drama2(Drama d, User user) {
        String categoryName = categoryName(d);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id);
        m.put("name", d.name);
        m.put("coverImage", "https://page.example/img/" + d.id + ".jpg");
        m.put("description", d.description);
        m.put("endStatus", d.ended);
        m.put("episodes", d.episodes);
        m.put("lastEpisode", d.episodes);
        m.put("categoryId", d.categoryId);
        m.put("categoryName", categoryName);
        m.put("watchTimes", d.watchTimes);
        m.put("recommendImage", "https://page.example/img/" + d.id + "_wide.jpg");
        m.put("recommendedWords", d.description);
        m.put("firstShortPlayEpisode", episode(d, 1, user));
        m.put("labelCode", d.labelCode);
        m.put("versionNumber", d.versionNumber);
        m.put("mediaInfo", media.get(d.mediaId));
        m.put("payLock", d.payLock);
        m.put("lockCoins", d.lockCoins);
        m.put("isAdUnlock", d.onlyVip == 0);
        Map<String, Object> cat = new LinkedHashMap<>();
        cat.put("categoryId", String.valueOf(d.categoryId));
        cat.put("categoryName", categoryName);
        m.put("categoryList", List.of(cat));
        m.put("isOnlyVip", d.onlyVip);
        m.put("actorNameList", d.actors);
        m.put("heatValue", d.heat);
        m.put("totalSearch", d.searches);
        return m;
    }

    private Map<String, Object> detail(Drama d, User user) {
        Map<String, Object> m = drama2(d, user);
        m.put("beforeFreeEpisode", d.free);
        List<Map<String, Object>> eps = new ArrayList<>();
        for (int n = 1; n <= d.episodes; n++) eps.add(episode(d, n, user));
        m.put("shortPlayEpisodeList", eps);
        return m;
    }

    /** page.example: the web pages the app opens and Link's config/link.json. */
    public static final class Pages implements StubServer.Host {
        private final ServiceHost service;

        public Pages(ServiceHost service) {
            this.service = service;
        }

        @Override
        public Object handle(StubServer.Call call) {
            if (call.path.equals("/config/link.json")) return service.link.toString();
            if (!call.path.endsWith(".html")) return null;
            String code = call.param("inviteCode");
            if (call.path.equals("/share.html") && code != null) {
                synchronized (service) {
                    service.shareVisits.add(code);
                }
            }
            String name = call.path.substring(1, call.path.length() - 5);
            return "<html><body><h1>" + name + "</h1><p>page.example stand-in page</p></body></html>";
        }
    }
}
