/*
 * Converts a JSON object of eleven keys to and from public String fields with the same names.
 * fromJson fills this instance with optString and returns it, toJson writes the non-null fields
 * back as strings, and toString prints that output. A key missing from the input becomes an empty
 * string, so after fromJson all eleven keys are written.
 */
package com.quanenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds text only. ordid, pid and spid are kept as strings, so any sorting or linking of parent
 * entries is done by callers comparing text or parsing it themselves.
 */
public class Manhua_cateTable {
    public String add_time;

    public String bg;

    public String id;

    public String img;

    public String is_hots;

    public String name;

    public String ordid;

    public String pid;

    public String remark;

    public String spid;

    public String status;

    /**
     * Mutates and returns this instance. A second call replaces every field.
     */
    public Manhua_cateTable fromJson(JSONObject json) {
        // Null input returns null and leaves the fields unchanged.
        if (json == null) {
            return null;
        }

        // optString turns a missing key into "" and a number into its text. So {"id":3,"pid":0}
        // sets id "3", pid "0" and the other nine fields "".
        if (json.optString("add_time") != null) {
            this.add_time = json.optString("add_time");
        }

        if (json.optString("bg") != null) {
            this.bg = json.optString("bg");
        }

        if (json.optString("id") != null) {
            this.id = json.optString("id");
        }

        if (json.optString("img") != null) {
            this.img = json.optString("img");
        }

        if (json.optString("is_hots") != null) {
            this.is_hots = json.optString("is_hots");
        }

        if (json.optString("name") != null) {
            this.name = json.optString("name");
        }

        if (json.optString("ordid") != null) {
            this.ordid = json.optString("ordid");
        }

        if (json.optString("pid") != null) {
            this.pid = json.optString("pid");
        }

        if (json.optString("remark") != null) {
            this.remark = json.optString("remark");
        }

        if (json.optString("spid") != null) {
            this.spid = json.optString("spid");
        }

        if (json.optString("status") != null) {
            this.status = json.optString("status");
        }

        return this;
    }

    /**
     * Null fields are omitted and empty strings are kept, and every value goes out as a JSON
     * string, so pid 0 becomes "0".
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.add_time != null) {
                json.put("add_time", this.add_time);
            }

            if (this.bg != null) {
                json.put("bg", this.bg);
            }

            if (this.id != null) {
                json.put("id", this.id);
            }

            if (this.img != null) {
                json.put("img", this.img);
            }

            if (this.is_hots != null) {
                json.put("is_hots", this.is_hots);
            }

            if (this.name != null) {
                json.put("name", this.name);
            }

            if (this.ordid != null) {
                json.put("ordid", this.ordid);
            }

            if (this.pid != null) {
                json.put("pid", this.pid);
            }

            if (this.remark != null) {
                json.put("remark", this.remark);
            }

            if (this.spid != null) {
                json.put("spid", this.spid);
            }

            if (this.status != null) {
                json.put("status", this.status);
            }

        } catch (JSONException e) {
            // A failed put is printed, and the object is still returned with the keys added so
            // far.
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        // Builds the JSON again on each call.
        return this.toJson().toString();
    }
}
