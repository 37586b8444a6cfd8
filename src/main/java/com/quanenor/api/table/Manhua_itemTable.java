/*
 * Converts a JSON object of eighteen keys to and from public String fields with the same names. An
 * instance is filled either through the one-argument constructor or by calling fromJson, and both
 * copy each key with optString. toJson writes the non-null fields back as JSON strings, and
 * toString prints that result. A key missing from the input becomes an empty string, so after
 * parsing all eighteen keys are written.
 */
package com.quanenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds text only. Counters, flags and linked ids are not converted or checked here.
 */
public class Manhua_itemTable {
    public String add_time;

    public String author;

    public String chapter;

    public String comments;

    public String digg;

    public String id;

    public String img;

    public String info;

    public String is_favs;

    public String is_hots;

    public String item_start;

    public String manhua_id;

    /**
     * Kept as text next to chapter, and the two are never compared here. Any range check on
     * chapter numbers has to parse both strings.
     */
    public String max_chapter;

    /**
     * next_id and up_id are copied as plain strings. Nothing here checks that they differ from id
     * or that they point to an existing entry, and a missing key leaves "".
     */
    public String next_id;

    public String status;

    public String title;

    public String up_id;

    public String user_vip;

    /**
     * Leaves every field null, so toJson on an untouched instance gives an empty JSON object.
     */
    public Manhua_itemTable() {
    }

    /**
     * Calls fromJson and ignores its result. Null input therefore builds an instance whose fields
     * all stay null.
     */
    public Manhua_itemTable(JSONObject json) {
        fromJson(json);
    }

    /**
     * Fills this instance in place and returns it. Calling it again replaces every field with the
     * new input's values.
     */
    public Manhua_itemTable fromJson(JSONObject json) {
        // Null input returns null and leaves the fields unchanged, so chained callers need to
        // check the result.
        if (json == null) {
            return null;
        }

        // optString gives "" for a missing key and the text of any other value. For example,
        // {"id":12,"next_id":13} sets id "12", next_id "13" and the other sixteen fields "".
        if (json.optString("add_time") != null) {
            this.add_time = json.optString("add_time");
        }

        if (json.optString("author") != null) {
            this.author = json.optString("author");
        }

        if (json.optString("chapter") != null) {
            this.chapter = json.optString("chapter");
        }

        if (json.optString("comments") != null) {
            this.comments = json.optString("comments");
        }

        if (json.optString("digg") != null) {
            this.digg = json.optString("digg");
        }

        if (json.optString("id") != null) {
            this.id = json.optString("id");
        }

        if (json.optString("img") != null) {
            this.img = json.optString("img");
        }

        if (json.optString("info") != null) {
            this.info = json.optString("info");
        }

        if (json.optString("is_favs") != null) {
            this.is_favs = json.optString("is_favs");
        }

        if (json.optString("is_hots") != null) {
            this.is_hots = json.optString("is_hots");
        }

        if (json.optString("item_start") != null) {
            this.item_start = json.optString("item_start");
        }

        if (json.optString("manhua_id") != null) {
            this.manhua_id = json.optString("manhua_id");
        }

        if (json.optString("max_chapter") != null) {
            this.max_chapter = json.optString("max_chapter");
        }

        if (json.optString("next_id") != null) {
            this.next_id = json.optString("next_id");
        }

        if (json.optString("status") != null) {
            this.status = json.optString("status");
        }

        if (json.optString("title") != null) {
            this.title = json.optString("title");
        }

        if (json.optString("up_id") != null) {
            this.up_id = json.optString("up_id");
        }

        if (json.optString("user_vip") != null) {
            this.user_vip = json.optString("user_vip");
        }

        return this;
    }

    /**
     * Builds a new JSONObject on each call. Null fields are skipped and empty strings are written
     * as "".
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Values are put as Strings, so an id read in as 12 is written back as "12".
            if (this.add_time != null) {
                json.put("add_time", this.add_time);
            }

            if (this.author != null) {
                json.put("author", this.author);
            }

            if (this.chapter != null) {
                json.put("chapter", this.chapter);
            }

            if (this.comments != null) {
                json.put("comments", this.comments);
            }

            if (this.digg != null) {
                json.put("digg", this.digg);
            }

            if (this.id != null) {
                json.put("id", this.id);
            }

            if (this.img != null) {
                json.put("img", this.img);
            }

            if (this.info != null) {
                json.put("info", this.info);
            }

            if (this.is_favs != null) {
                json.put("is_favs", this.is_favs);
            }

            if (this.is_hots != null) {
                json.put("is_hots", this.is_hots);
            }

            if (this.item_start != null) {
                json.put("item_start", this.item_start);
            }

            if (this.manhua_id != null) {
                json.put("manhua_id", this.manhua_id);
            }

            if (this.max_chapter != null) {
                json.put("max_chapter", this.max_chapter);
            }

            if (this.next_id != null) {
                json.put("next_id", this.next_id);
            }

            if (this.status != null) {
                json.put("status", this.status);
            }

            if (this.title != null) {
                json.put("title", this.title);
            }

            if (this.up_id != null) {
                json.put("up_id", this.up_id);
            }

            if (this.user_vip != null) {
                json.put("user_vip", this.user_vip);
            }

        } catch (JSONException e) {
            // A failed put is printed rather than thrown, and the partly filled object is
            // returned.
            e.printStackTrace();
        }
        // After parsing {"id":12}, this holds all eighteen keys, seventeen of them empty strings.
        return json;
    }

    @Override
    public String toString() {
        // Rebuilds the JSON text from the current fields on each call.
        return this.toJson().toString();
    }
}
