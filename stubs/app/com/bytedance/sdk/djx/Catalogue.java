// Part of the DJX SDK stand-in (not served): the drama service and widget factory over the
// catalogue file djx_catalogue.json read from the class path. Answers are posted to the main thread.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Serves every list, category, search and detail request from one catalogue file, read from the
 * class path on first use and then kept in the static cache. Drama lists are built from copies of
 * the cached records and paged by a one-based page number. Every service answer is posted to the
 * main thread through DJXSdk.MAIN, so a callback never runs inside the request call. The widget
 * factory builds a detail widget only for an id found in the file, and otherwise returns null.
 */
final class Catalogue {
    static final String FILE = "djx_catalogue.json";

    static final IDJXService SERVICE = new IDJXService() {
        @Override
        public void requestAllDrama(int page, int count, boolean newestFirst, IDJXCallback<List<DJXDrama>> callback) {
            List<DJXDrama> all = new ArrayList<>(dramas());
            if (newestFirst) Collections.reverse(all);
            answer(callback, page(all, page, count));
        }

        @Override
        public void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
            answer(callback, page(dramas(), page, count));
        }

        @Override
        public void requestDramaCategoryList(IDJXCallback<List<String>> callback) {
            LinkedHashSet<String> types = new LinkedHashSet<>();
            for (DJXDrama d : dramas()) types.add(d.type);
            answer(callback, new ArrayList<>(types));
        }

        @Override
        public void requestDramaByCategory(String category, int page, int count, int order, IDJXCallback<List<DJXDrama>> callback) {
            List<DJXDrama> found = new ArrayList<>();
            for (DJXDrama d : dramas()) if (d.type.equals(category)) found.add(d);
            answer(callback, page(found, page, count));
        }

        @Override
        public void searchDrama(String query, boolean fuzzy, int page, int count, IDJXCallback<List<DJXDrama>> callback) {
            List<DJXDrama> found = new ArrayList<>();
            for (DJXDrama d : dramas()) {
                if (d.title.contains(query) || (fuzzy && (d.desc.contains(query) || d.type.contains(query)))) found.add(d);
            }
            answer(callback, page(found, page, count));
        }

        @Override
        public void requestDrama(List<Long> ids, IDJXCallback<List<DJXDrama>> callback) {
            List<DJXDrama> found = new ArrayList<>();
            for (Long id : ids) {
                DJXDrama d = find(id);
                if (d != null) found.add(d);
            }
            answer(callback, found);
        }
    };

    static final IDJXWidgetFactory FACTORY = new IDJXWidgetFactory() {
        @Override
        public IDJXWidget createDraw(DJXWidgetDrawParams params) {
            return new DrawWidget(params, dramas());
        }

        @Override
        public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
            DJXDrama drama = find(params.id);
            return drama == null ? null : new DramaDetailWidget(drama, params);
        }
    };

    private static List<DJXDrama> cache;

    private Catalogue() {
    }

    /** Every call hands out fresh records, so a caller changing index touches no other caller. */
    static synchronized List<DJXDrama> dramas() {
        List<DJXDrama> copy = new ArrayList<>();
        for (DJXDrama d : cached()) copy.add(copyOf(d));
        return copy;
    }

    /** A fresh record of the drama with this id, or null. */
    static synchronized DJXDrama find(long id) {
        for (DJXDrama d : cached()) if (d.id == id) return copyOf(d);
        return null;
    }

    /** The loaded catalogue itself; callers hold the class lock and hand out copies only. */
    private static List<DJXDrama> cached() {
        if (cache == null) cache = load();
        return cache;
    }

    /** The keys the app reads from a drama map (see db/DramaMapper.fromMap). */
    static Map<String, Object> toMap(DJXDrama d) {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", d.id);
        map.put("title", d.title);
        map.put("cover_image", d.coverImage);
        map.put("status", d.status);
        map.put("total", d.total);
        map.put("type", d.type);
        map.put("desc", d.desc);
        map.put("script_name", d.scriptName);
        map.put("script_author", d.scriptAuthor);
        map.put("icp_number", d.icpNumber);
        map.put("index", d.index);
        return map;
    }

    private static <T> List<T> page(List<T> all, int page, int count) {
        int from = Math.max(0, (page - 1) * count);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }

    private static <T> void answer(IDJXService.IDJXCallback<T> callback, T result) {
        DJXSdk.MAIN.post(() -> callback.onSuccess(result, new DJXOthers()));
    }

    private static List<DJXDrama> load() {
        List<DJXDrama> list = new ArrayList<>();
        try (InputStream in = Catalogue.class.getClassLoader().getResourceAsStream(FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            JSONArray items = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("dramas");
            for (int i = 0; i < items.length(); i++) {
                JSONObject o = items.getJSONObject(i);
                DJXDrama d = new DJXDrama();
                d.id = o.getLong("id");
                d.title = o.getString("title");
                d.coverImage = o.optString("cover_image");
                d.status = o.optInt("status");
                d.total = o.getInt("total");
                d.type = o.getString("type");
                d.desc = o.optString("desc");
                d.scriptName = o.optString("script_name");
                d.scriptAuthor = o.optString("script_author");
                d.icpNumber = o.optString("icp_number");
                list.add(d);
            }
        } catch (Exception e) {
            throw new IllegalStateException("DJX stand-in: cannot read " + FILE, e);
        }
        return list;
    }

    private static DJXDrama copyOf(DJXDrama s) {
        DJXDrama d = new DJXDrama();
        d.id = s.id;
        d.title = s.title;
        d.coverImage = s.coverImage;
        d.status = s.status;
        d.total = s.total;
        d.type = s.type;
        d.desc = s.desc;
        d.scriptName = s.scriptName;
        d.scriptAuthor = s.scriptAuthor;
        d.icpNumber = s.icpNumber;
        d.index = s.index;
        return d;
    }
}
