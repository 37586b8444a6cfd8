/*
 * Maps one record between public String fields and an org.json JSONObject, using the field names
 * as the keys. fromJson reads fourteen keys into the fields and returns this; toJson builds a new
 * object from the non-null fields; toString prints what toJson returns. The JSONObject constructor
 * just delegates to fromJson.
 */
package com.quanenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class MantuTable {
	/**
	 * Every field is a String; optString turns a numeric JSON value such as 42 into "42", so
	 * counts and ids arrive as text.
	 */
	public String title;
	public String tags;
	public String cate_id;
	public String add_time;
	public String status;
	public String uid;
	public String id;
	public String comments;
	public String favs;
	public String is_favs;
	public String img_count;
	public String uimg;
	public String uname;
	public String img;
	
	/**
	 * All fields start null, so toJson on a fresh instance gives an empty object.
	 */
	public MantuTable() {
	};
	
	/**
	 * The return value of fromJson is dropped, so a null argument simply leaves every field null.
	 */
	public MantuTable(JSONObject mantuTable) {
		fromJson(mantuTable);
	};
	
	public MantuTable fromJson(JSONObject mantuTable) {
		// A null input returns null and leaves the current field values as they were.
		if (mantuTable == null)
			return null;
			// optString gives "" for a missing key, so the field is still assigned; reading a
			// partial object therefore clears fields whose keys are absent.
			if(mantuTable.optString("title")!=null)
				title = mantuTable.optString("title") ;
			if(mantuTable.optString("tags")!=null)
				tags = mantuTable.optString("tags") ;
			if(mantuTable.optString("cate_id")!=null)
				cate_id = mantuTable.optString("cate_id") ;
			if(mantuTable.optString("add_time")!=null)
				add_time = mantuTable.optString("add_time") ;
			if(mantuTable.optString("status")!=null)
				status = mantuTable.optString("status") ;
			if(mantuTable.optString("uid")!=null)
				uid = mantuTable.optString("uid") ;
			if(mantuTable.optString("id")!=null)
				id = mantuTable.optString("id") ;
			if(mantuTable.optString("comments")!=null)
				comments = mantuTable.optString("comments") ;
			if(mantuTable.optString("img_count")!=null)
				img_count = mantuTable.optString("img_count") ;
			if(mantuTable.optString("is_favs")!=null)
				is_favs = mantuTable.optString("is_favs") ;
			if(mantuTable.optString("favs")!=null)
				favs = mantuTable.optString("favs") ;
			if(mantuTable.optString("uimg")!=null)
				uimg = mantuTable.optString("uimg") ;
			if(mantuTable.optString("uname")!=null)
				uname = mantuTable.optString("uname") ;
			if(mantuTable.optString("img")!=null)
				img  = mantuTable.optString("img") ;
			return this;
	}
	
	public JSONObject toJson() {
		JSONObject mantuTable;
		mantuTable = new JSONObject();
		try {
			// Only null fields are skipped, so a field set to "" by fromJson is written back as
			// "".
			if(add_time!=null)
				mantuTable.put("add_time", add_time);
			if(cate_id!=null)
				mantuTable.put("cate_id", cate_id);
			if(comments!=null)
				mantuTable.put("comments", comments);
			if(favs!=null)
				mantuTable.put("favs", favs);
			if(id!=null)
				mantuTable.put("id", id);
			if(img!=null)
				mantuTable.put("img", img);
			if(img_count!=null)
				mantuTable.put("img_count", img_count);
			if(is_favs!=null)
				mantuTable.put("is_favs", is_favs);
			if(status!=null)
				mantuTable.put("status", status);
			if(tags!=null)
				mantuTable.put("tags", tags);
			if(title!=null)
				mantuTable.put("title", title);
			if(uid!=null)
				mantuTable.put("uid", uid);
			if(uimg!=null)
				mantuTable.put("uimg", uimg);
			if(uname!=null)
				mantuTable.put("uname", uname);
		} catch (JSONException e) {
			// A failed put is only printed; the caller gets the object with whatever keys were
			// added before it.
			e.printStackTrace();
		}
		return mantuTable;
	}

	public String toString() {
		JSONObject json = toJson();
		return json.toString();
	}

}
