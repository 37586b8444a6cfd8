/*
 * Converts a JSON object of twelve keys to and from public String fields with the same names.
 * fromJson copies each key with optString into this instance and returns it. toJson writes the
 * non-null fields back as JSON strings, and toString prints that result. A key missing from the
 * input becomes an empty string, so a parsed instance writes all twelve keys.
 */
package com.quanenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Manhua_commentTable {
    public String add_time;

    /**
     * Filled from its own key and separate from add_time. Nothing here derives one from the other,
     * so each can be missing on its own.
     */
    public String add_time_text;

    public String digg;

    public String id;

    public String info;

    public String is_hots;

    public String item_id;

    public String manhua_id;

    public String status;

    public String uid;

    public String uimg;

    public String uname;

    /**
     * Mutates and returns this instance. A second call overwrites every field.
     */
    public Manhua_commentTable fromJson(JSONObject json) {
        // Null input returns null without touching any field.
        if (json == null) {
            return null;
        }

        // optString turns a missing key into "" and other values into their text. So
        // {"id":9,"digg":4} sets id "9", digg "4" and the other ten fields "".
        if (json.optString("add_time") != null) {
            this.add_time = json.optString("add_time");
        }

        if (json.optString("add_time_text") != null) {
            this.add_time_text = json.optString("add_time_text");
        }

        if (json.optString("digg") != null) {
            this.digg = json.optString("digg");
        }

        if (json.optString("id") != null) {
            this.id = json.optString("id");
        }

        if (json.optString("info") != null) {
            this.info = json.optString("info");
        }

        if (json.optString("is_hots") != null) {
            this.is_hots = json.optString("is_hots");
        }

        if (json.optString("item_id") != null) {
            this.item_id = json.optString("item_id");
        }

        if (json.optString("manhua_id") != null) {
            this.manhua_id = json.optString("manhua_id");
        }

        if (json.optString("status") != null) {
            this.status = json.optString("status");
        }

        if (json.optString("uid") != null) {
            this.uid = json.optString("uid");
        }

        if (json.optString("uimg") != null) {
            this.uimg = json.optString("uimg");
        }

        if (json.optString("uname") != null) {
            this.uname = json.optString("uname");
        }

        return this;
    }

    /**
     * Builds a new JSONObject from the fields. Nulls are left out, empty strings are written as
     * "", and numbers read in, such as digg 4, go out as "4".
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.add_time != null) {
                json.put("add_time", this.add_time);
            }

            if (this.add_time_text != null) {
                json.put("add_time_text", this.add_time_text);
            }

            if (this.digg != null) {
                json.put("digg", this.digg);
            }

            if (this.id != null) {
                json.put("id", this.id);
            }

            if (this.info != null) {
                json.put("info", this.info);
            }

            if (this.is_hots != null) {
                json.put("is_hots", this.is_hots);
            }

            if (this.item_id != null) {
                json.put("item_id", this.item_id);
            }

            if (this.manhua_id != null) {
                json.put("manhua_id", this.manhua_id);
            }

            if (this.status != null) {
                json.put("status", this.status);
            }

            if (this.uid != null) {
                json.put("uid", this.uid);
            }

            if (this.uimg != null) {
                json.put("uimg", this.uimg);
            }

            if (this.uname != null) {
                json.put("uname", this.uname);
            }

        } catch (JSONException e) {
            // A failed put is printed, and the keys added before it are still returned.
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        // Serializes a fresh toJson result, so each call reflects the current field values.
        return this.toJson().toString();
    }
}
