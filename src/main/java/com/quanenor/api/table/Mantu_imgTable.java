/*
 * Converts a four-key record between public String fields and an org.json JSONObject. fromJson
 * fills every field and returns this; toJson and toString write back the non-null ones.
 */
package com.quanenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Mantu_imgTable {
	public String add_time;
	public String id;
	public String img;
	public String mantu_id;
	
	public Mantu_imgTable fromJson(JSONObject mantu_imgTable) {
		if (mantu_imgTable == null)
			return null;
			// A missing key sets the field to "" rather than leaving it null.
			if(mantu_imgTable.optString("add_time")!=null)
				add_time = mantu_imgTable.optString("add_time") ;
			if(mantu_imgTable.optString("id")!=null)
				id = mantu_imgTable.optString("id") ;
			if(mantu_imgTable.optString("img")!=null)
				img = mantu_imgTable.optString("img") ;
			if(mantu_imgTable.optString("mantu_id")!=null)
				mantu_id = mantu_imgTable.optString("mantu_id") ;
			return this;
	}
	
	public JSONObject toJson() {
		JSONObject mantu_imgTable;
		mantu_imgTable = new JSONObject();
		try {
			if(add_time!=null)
				mantu_imgTable.put("add_time", add_time);
			if(id!=null)
				mantu_imgTable.put("id", id);
			if(img!=null)
				mantu_imgTable.put("img", img);
			if(mantu_id!=null)
				mantu_imgTable.put("mantu_id", mantu_id);	
		} catch (JSONException e) {
			// On failure the partly filled object is returned.
			e.printStackTrace();
		}
		return mantu_imgTable;
	}

	public String toString() {
		JSONObject json = toJson();
		return json.toString();
	}

}
