/*
 * Converts a JSON object of twenty-six keys to and from public String fields with the same names.
 * An instance can be filled through the one-argument constructor or by calling fromJson on an
 * empty one. Both copy each key with optString and overwrite the field. toJson writes the non-null
 * fields back as JSON strings, and toString prints that result. A key missing from the input
 * becomes an empty string, so a parsed instance writes all twenty-six keys.
 */
package com.quanenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only text. Counters, ids and flags are not converted or compared against each other here.
 */
public class ManhuaTable {
    public String abst;

    public String add_time;

    public String author;

    public String cate_id;

    public String comments;

    public String digg;

    public String favs;

    public String hits;

    public String id;

    public String img;

    /**
     * Flag fields such as this one stay as text: a JSON true arrives as "true" and a 1 as "1", and
     * this class does not interpret either.
     */
    public String is_best;

    public String is_favs;

    public String is_hots;

    public String is_new;

    public String is_view;

    public String item_start;

    public String manhua_chapter;

    public String manhua_first_id;

    public String manhua_last_id;

    public String manhua_last_title;

    /**
     * The read_last pair is copied on its own, like the manhua_last pair. Nothing here checks that
     * an id matches its title.
     */
    public String read_last_id;

    public String read_last_title;

    public String status;

    public String tags;

    public String title;

    public String type;

    /**
     * Leaves all fields null until fromJson runs or a caller assigns them, so toJson on it returns
     * an empty object.
     */
    public ManhuaTable() {
    }

    /**
     * Delegates to fromJson and ignores its return value, so null input builds an instance with
     * every field still null instead of failing.
     */
    public ManhuaTable(JSONObject json) {
        fromJson(json);
    }

    /**
     * Fills this instance in place and returns it. A later call overwrites every field with the
     * new input's values.
     */
    public ManhuaTable fromJson(JSONObject json) {
        // Null input returns null and leaves the fields unchanged. Callers chaining on the result
        // have to check for it.
        if (json == null) {
            return null;
        }

        // optString gives "" for a missing key and the text form of other values. For example,
        // {"id":7,"hits":120} sets id "7", hits "120" and the other twenty-four fields "".
        if (json.optString("abst") != null) {
            this.abst = json.optString("abst");
        }

        if (json.optString("add_time") != null) {
            this.add_time = json.optString("add_time");
        }

        if (json.optString("author") != null) {
            this.author = json.optString("author");
        }

        if (json.optString("cate_id") != null) {
            this.cate_id = json.optString("cate_id");
        }

        if (json.optString("comments") != null) {
            this.comments = json.optString("comments");
        }

        if (json.optString("digg") != null) {
            this.digg = json.optString("digg");
        }

        if (json.optString("favs") != null) {
            this.favs = json.optString("favs");
        }

        if (json.optString("hits") != null) {
            this.hits = json.optString("hits");
        }

        if (json.optString("id") != null) {
            this.id = json.optString("id");
        }

        if (json.optString("img") != null) {
            this.img = json.optString("img");
        }

        if (json.optString("is_best") != null) {
            this.is_best = json.optString("is_best");
        }

        if (json.optString("is_favs") != null) {
            this.is_favs = json.optString("is_favs");
        }

        if (json.optString("is_hots") != null) {
            this.is_hots = json.optString("is_hots");
        }

        if (json.optString("is_new") != null) {
            this.is_new = json.optString("is_new");
        }

        if (json.optString("is_view") != null) {
            this.is_view = json.optString("is_view");
        }

        if (json.optString("item_start") != null) {
            this.item_start = json.optString("item_start");
        }

        if (json.optString("manhua_chapter") != null) {
            this.manhua_chapter = json.optString("manhua_chapter");
        }

        if (json.optString("manhua_first_id") != null) {
            this.manhua_first_id = json.optString("manhua_first_id");
        }

        if (json.optString("manhua_last_id") != null) {
            this.manhua_last_id = json.optString("manhua_last_id");
        }

        if (json.optString("manhua_last_title") != null) {
            this.manhua_last_title = json.optString("manhua_last_title");
        }

        if (json.optString("read_last_id") != null) {
            this.read_last_id = json.optString("read_last_id");
        }

        if (json.optString("read_last_title") != null) {
            this.read_last_title = json.optString("read_last_title");
        }

        if (json.optString("status") != null) {
            this.status = json.optString("status");
        }

        if (json.optString("tags") != null) {
            this.tags = json.optString("tags");
        }

        if (json.optString("title") != null) {
            this.title = json.optString("title");
        }

        if (json.optString("type") != null) {
            this.type = json.optString("type");
        }

        return this;
    }

    /**
     * Builds a new JSONObject on each call. Fields still null are left out, while empty strings
     * are written as "".
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Each value is put as a String, so a number read in as 120 is written back as "120",
            // not 120.
            if (this.abst != null) {
                json.put("abst", this.abst);
            }

            if (this.add_time != null) {
                json.put("add_time", this.add_time);
            }

            if (this.author != null) {
                json.put("author", this.author);
            }

            if (this.cate_id != null) {
                json.put("cate_id", this.cate_id);
            }

            if (this.comments != null) {
                json.put("comments", this.comments);
            }

            if (this.digg != null) {
                json.put("digg", this.digg);
            }

            if (this.favs != null) {
                json.put("favs", this.favs);
            }

            if (this.hits != null) {
                json.put("hits", this.hits);
            }

            if (this.id != null) {
                json.put("id", this.id);
            }

            if (this.img != null) {
                json.put("img", this.img);
            }

            if (this.is_best != null) {
                json.put("is_best", this.is_best);
            }

            if (this.is_favs != null) {
                json.put("is_favs", this.is_favs);
            }

            if (this.is_hots != null) {
                json.put("is_hots", this.is_hots);
            }

            if (this.is_new != null) {
                json.put("is_new", this.is_new);
            }

            if (this.is_view != null) {
                json.put("is_view", this.is_view);
            }

            if (this.item_start != null) {
                json.put("item_start", this.item_start);
            }

            if (this.manhua_chapter != null) {
                json.put("manhua_chapter", this.manhua_chapter);
            }

            if (this.manhua_first_id != null) {
                json.put("manhua_first_id", this.manhua_first_id);
            }

            if (this.manhua_last_id != null) {
                json.put("manhua_last_id", this.manhua_last_id);
            }

            if (this.manhua_last_title != null) {
                json.put("manhua_last_title", this.manhua_last_title);
            }

            if (this.read_last_id != null) {
                json.put("read_last_id", this.read_last_id);
            }

            if (this.read_last_title != null) {
                json.put("read_last_title", this.read_last_title);
            }

            if (this.status != null) {
                json.put("status", this.status);
            }

            if (this.tags != null) {
                json.put("tags", this.tags);
            }

            if (this.title != null) {
                json.put("title", this.title);
            }

            if (this.type != null) {
                json.put("type", this.type);
            }

        } catch (JSONException e) {
            // A failed put is printed, not thrown. The keys added before it remain in the returned
            // object.
            e.printStackTrace();
        }
        // Parsing {"id":7} and calling this gives all twenty-six keys, twenty-five of them empty
        // strings.
        return json;
    }

    @Override
    public String toString() {
        // Serializes a new toJson result on each call, so it reflects the current field values.
        return this.toJson().toString();
    }
}
