/*
 * Maps a record of nine keys between public String fields and an org.json JSONObject. With no
 * constructors declared, callers create an instance and then call fromJson, which returns this.
 * toJson writes each non-null field under its own name, and toString prints that object.
 */
package com.quanenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Mantu_commentTable {
	public String add_time;
	public String id;
	public String info;
	public String is_hots;
	public String mantu_id;
	public String status;
	public String uid;
	public String uimg;
	public String uname;
	
	public Mantu_commentTable fromJson(JSONObject mantu_commentTable) {
		// A null input returns null without changing any field, so a chained call gets null back.
		if (mantu_commentTable == null)
			return null;
			// A key that is absent yields "" from optString, so after fromJson no field is null;
			// for example, {"id":"5"} leaves info as "".
			if(mantu_commentTable.optString("add_time")!=null)
				add_time = mantu_commentTable.optString("add_time") ;
			if(mantu_commentTable.optString("id")!=null)
				id = mantu_commentTable.optString("id") ;
			if(mantu_commentTable.optString("info")!=null)
				info = mantu_commentTable.optString("info") ;
			if(mantu_commentTable.optString("is_hots")!=null)
				is_hots = mantu_commentTable.optString("is_hots") ;
			if(mantu_commentTable.optString("mantu_id")!=null)
				mantu_id = mantu_commentTable.optString("mantu_id") ;
			if(mantu_commentTable.optString("status")!=null)
				status = mantu_commentTable.optString("status") ;
			if(mantu_commentTable.optString("uid")!=null)
				uid = mantu_commentTable.optString("uid") ;
			if(mantu_commentTable.optString("uimg")!=null)
				uimg = mantu_commentTable.optString("uimg") ;
			if(mantu_commentTable.optString("uname")!=null)
				uname = mantu_commentTable.optString("uname") ;
			// Returning this allows new Mantu_commentTable().fromJson(obj) in one expression.
			return this;
	}
	
	public JSONObject toJson() {
		JSONObject mantu_commentTable;
		mantu_commentTable = new JSONObject();
		try {
			
			// The null checks matter only for fields never filled by fromJson; those keys are left
			// out of the output.
			if(add_time!=null)
				mantu_commentTable.put("add_time", add_time);
			if(id!=null)
				mantu_commentTable.put("id", id);
			if(info!=null)
				mantu_commentTable.put("info", info);
			if(is_hots!=null)
				mantu_commentTable.put("is_hots", is_hots);
			if(mantu_id!=null)
				mantu_commentTable.put("mantu_id", mantu_id);
			if(status!=null)
				mantu_commentTable.put("status", status);
			if(uid!=null)
				mantu_commentTable.put("uid", uid);
			if(uimg!=null)
				mantu_commentTable.put("uimg", uimg);
			if(uname!=null)
				mantu_commentTable.put("uname", uname);	
		} catch (JSONException e) {
			// The exception is printed and the partly built object is still returned.
			e.printStackTrace();
		}
		return mantu_commentTable;
	}

	public String toString() {
		JSONObject json = toJson();
		return json.toString();
	}

}
