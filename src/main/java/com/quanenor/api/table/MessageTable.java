/*
 * Maps a record of ten keys between public String fields and an org.json JSONObject. An instance
 * is created with the default constructor, filled by fromJson, which returns this, and turned back
 * into JSON by toJson; toString prints that JSON.
 */
package com.quanenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageTable {
	public String add_time;
	public String from_uid;
	public String from_uname;
	public String id;
	public String info;
	public String is_read;
	public String status;
	public String title;
	public String to_uid;
	public String to_uname;
	
	public MessageTable fromJson(JSONObject messageTable) {
		// A null input returns null and leaves earlier field values in place.
		if (messageTable == null)
			return null;
			// optString returns "" for an absent key, so every field is assigned; reading
			// {"title":"hi"} sets title to "hi" and the other nine fields to "".
			if(messageTable.optString("add_time")!=null)
				add_time = messageTable.optString("add_time") ;
			if(messageTable.optString("from_uid")!=null)
				from_uid = messageTable.optString("from_uid") ;
			if(messageTable.optString("from_uname")!=null)
				from_uname = messageTable.optString("from_uname") ;
			if(messageTable.optString("id")!=null)
				id = messageTable.optString("id") ;
			if(messageTable.optString("info")!=null)
				info = messageTable.optString("info") ;
			if(messageTable.optString("is_read")!=null)
				is_read = messageTable.optString("is_read") ;
			if(messageTable.optString("status")!=null)
				status = messageTable.optString("status") ;
			if(messageTable.optString("title")!=null)
				title = messageTable.optString("title") ;
			if(messageTable.optString("to_uid")!=null)
				to_uid = messageTable.optString("to_uid") ;
			if(messageTable.optString("to_uname")!=null)
				to_uname = messageTable.optString("to_uname") ;
			// Returning this lets a caller chain construction and parsing.
			return this;
	}
	
	public JSONObject toJson() {
		JSONObject messageTable;
		messageTable = new JSONObject();
		try {
			// A field that is still null, because fromJson was never called or the field was
			// reset, is left out of the output.
			if(add_time!=null)
				messageTable.put("add_time", add_time);
			if(from_uid!=null)
				messageTable.put("from_uid", from_uid);
			if(from_uname!=null)
				messageTable.put("from_uname", from_uname);
			if(id!=null)
				messageTable.put("id", id);
			if(info!=null)
				messageTable.put("info", info);
			if(is_read!=null)
				messageTable.put("is_read", is_read);
			if(status!=null)
				messageTable.put("status", status);
			if(title!=null)
				messageTable.put("title", title);
			if(to_uid!=null)
				messageTable.put("to_uid", to_uid);
			if(to_uname!=null)
				messageTable.put("to_uname", to_uname);	
		} catch (JSONException e) {
			// The exception is printed, not rethrown; the caller gets whatever keys were added
			// before it.
			e.printStackTrace();
		}
		return messageTable;
	}

	public String toString() {
		JSONObject json = toJson();
		return json.toString();
	}

}
