/*
 * Converts one flat JSON object of twenty keys to and from public String fields with the same
 * names. fromJson copies each key into its field with optString and returns the same instance.
 * toJson writes every non-null field back as a JSON string, and toString prints that result. A key
 * missing from the input becomes an empty string, not null, so after fromJson on a non-null object
 * all twenty fields are set and toJson writes all twenty keys.
 */
package com.quanenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A plain mutable holder with no checks. Each field keeps whatever text the last fromJson call or
 * a caller put there, and none of them is parsed into a number or date here.
 */
public class CoinTable {
    public String add_time;

    public String adv_id;

    public String adv_name;

    public String book_id;

    public String coin;

    public String id;

    public String money;

    public String pays;

    public String pays_data;

    public String pays_pm_id;

    public String pays_price;

    public String pays_sn;

    public String pays_status;

    public String pays_time;

    public String remark;

    public String status;

    public String title;

    public String type;

    public String uid;

    public String uname;

    /**
     * Fills this instance in place and returns it for chaining. Calling it again on the same
     * object replaces every field with the new input's values, and nothing from the earlier input
     * survives.
     */
    public CoinTable fromJson(JSONObject json) {
        // Null input returns null and leaves the fields as they were, so a caller that chains on
        // the result has to check it first.
        if (json == null) {
            return null;
        }

        // optString gives an empty string for a missing key and the text form of a non-string
        // value. So {"coin":5} sets coin to "5" and add_time to "", rather than leaving add_time
        // null.
        if (json.optString("add_time") != null) {
            this.add_time = json.optString("add_time");
        }

        if (json.optString("adv_id") != null) {
            this.adv_id = json.optString("adv_id");
        }

        if (json.optString("adv_name") != null) {
            this.adv_name = json.optString("adv_name");
        }

        if (json.optString("book_id") != null) {
            this.book_id = json.optString("book_id");
        }

        if (json.optString("coin") != null) {
            this.coin = json.optString("coin");
        }

        if (json.optString("id") != null) {
            this.id = json.optString("id");
        }

        if (json.optString("money") != null) {
            this.money = json.optString("money");
        }

        if (json.optString("pays") != null) {
            this.pays = json.optString("pays");
        }

        if (json.optString("pays_data") != null) {
            this.pays_data = json.optString("pays_data");
        }

        if (json.optString("pays_pm_id") != null) {
            this.pays_pm_id = json.optString("pays_pm_id");
        }

        if (json.optString("pays_price") != null) {
            this.pays_price = json.optString("pays_price");
        }

        if (json.optString("pays_sn") != null) {
            this.pays_sn = json.optString("pays_sn");
        }

        if (json.optString("pays_status") != null) {
            this.pays_status = json.optString("pays_status");
        }

        if (json.optString("pays_time") != null) {
            this.pays_time = json.optString("pays_time");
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

        if (json.optString("type") != null) {
            this.type = json.optString("type");
        }

        if (json.optString("uid") != null) {
            this.uid = json.optString("uid");
        }

        if (json.optString("uname") != null) {
            this.uname = json.optString("uname");
        }

        return this;
    }

    /**
     * Builds a new JSONObject from the current fields on each call. A null field is left out, but
     * an empty string is written as "". Values always go in as JSON strings, so a number read in
     * as 5 comes back out as "5".
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.add_time != null) {
                json.put("add_time", this.add_time);
            }

            if (this.adv_id != null) {
                json.put("adv_id", this.adv_id);
            }

            if (this.adv_name != null) {
                json.put("adv_name", this.adv_name);
            }

            if (this.book_id != null) {
                json.put("book_id", this.book_id);
            }

            // coin is written as the string it holds, not as a JSON number, even when it contains
            // only digits.
            if (this.coin != null) {
                json.put("coin", this.coin);
            }

            if (this.id != null) {
                json.put("id", this.id);
            }

            if (this.money != null) {
                json.put("money", this.money);
            }

            if (this.pays != null) {
                json.put("pays", this.pays);
            }

            if (this.pays_data != null) {
                json.put("pays_data", this.pays_data);
            }

            if (this.pays_pm_id != null) {
                json.put("pays_pm_id", this.pays_pm_id);
            }

            if (this.pays_price != null) {
                json.put("pays_price", this.pays_price);
            }

            if (this.pays_sn != null) {
                json.put("pays_sn", this.pays_sn);
            }

            if (this.pays_status != null) {
                json.put("pays_status", this.pays_status);
            }

            if (this.pays_time != null) {
                json.put("pays_time", this.pays_time);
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

            if (this.type != null) {
                json.put("type", this.type);
            }

            if (this.uid != null) {
                json.put("uid", this.uid);
            }

            if (this.uname != null) {
                json.put("uname", this.uname);
            }

        } catch (JSONException e) {
            // A failed put is only printed. The keys added before it are still in the object that
            // is returned.
            e.printStackTrace();
        }
        // After fromJson on {"coin":5}, this holds all twenty keys: coin is "5" and the other
        // nineteen are empty strings.
        return json;
    }

    @Override
    public String toString() {
        // Serializes a fresh toJson result on each call, so the text shows the fields as they are
        // when it is called.
        return this.toJson().toString();
    }
}
