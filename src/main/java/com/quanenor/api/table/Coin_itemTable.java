/*
 * Converts a JSON object of nine keys to and from public String fields with the same names.
 * fromJson fills the fields in place and returns this, toJson writes the non-null fields back as
 * strings, and toString prints that output. A key missing from the input becomes an empty string,
 * so a parsed instance writes all nine keys.
 */
package com.quanenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Coin_itemTable {
    public String coin;

    public String gift;

    public String id;

    public String keyid;

    public String money;

    public String os;

    public String remark;

    public String status;

    public String title;

    /**
     * Mutates and returns this instance. Null input returns null and changes nothing.
     */
    public Coin_itemTable fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        // A missing key gives "" and a number gives its text, so {"coin":10,"gift":2} sets coin
        // "10", gift "2" and the other seven fields "".
        if (json.optString("coin") != null) {
            this.coin = json.optString("coin");
        }

        if (json.optString("gift") != null) {
            this.gift = json.optString("gift");
        }

        if (json.optString("id") != null) {
            this.id = json.optString("id");
        }

        if (json.optString("keyid") != null) {
            this.keyid = json.optString("keyid");
        }

        if (json.optString("money") != null) {
            this.money = json.optString("money");
        }

        if (json.optString("os") != null) {
            this.os = json.optString("os");
        }

        if (json.optString("remark") != null) {
            this.remark = json.optString("remark");
        }

        if (json.optString("status") != null) {
            this.status = json.optString("status");
        }

        if (json.optString("title") != null) {
            this.title = json.optString("title");
        }

        return this;
    }

    /**
     * Null fields are skipped and empty ones are written as "". Numeric input returns as strings,
     * so 10 goes out as "10".
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.coin != null) {
                json.put("coin", this.coin);
            }

            if (this.gift != null) {
                json.put("gift", this.gift);
            }

            if (this.id != null) {
                json.put("id", this.id);
            }

            if (this.keyid != null) {
                json.put("keyid", this.keyid);
            }

            if (this.money != null) {
                json.put("money", this.money);
            }

            if (this.os != null) {
                json.put("os", this.os);
            }

            if (this.remark != null) {
                json.put("remark", this.remark);
            }

            if (this.status != null) {
                json.put("status", this.status);
            }

            if (this.title != null) {
                json.put("title", this.title);
            }

        } catch (JSONException e) {
            // A failed put is printed, and the partly filled object is still returned.
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        // Rebuilds the JSON on each call instead of caching it.
        return this.toJson().toString();
    }
}
