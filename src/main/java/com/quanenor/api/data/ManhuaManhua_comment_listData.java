/*
 * Parses a paged comment reply holding a comment count string, a comment list and page info, and
 * turns it back into JSON with the same keys. fromJson appends one parsed comment per array
 * element. toJson writes comment_count when it is non-null, the list as an array, and pageInfo
 * when it is set.
 */
package com.quanenor.api.data;

import com.quanenor.api.table.Manhua_commentTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**  
 * @Title:  ManhuaManhua_comment_listData.java   
 */
public class ManhuaManhua_comment_listData {
		
	    /**评论数*/
	    public String comment_count;
	    /**列表*/
	    public ArrayList<Manhua_commentTable> list =new ArrayList<Manhua_commentTable>();
	    /**页数信息*/
	    public PageInfoData pageInfo;
		
		public ManhuaManhua_comment_listData() {
		}
		
		public ManhuaManhua_comment_listData(JSONObject json) {
			fromJson(json);
		}
		
		/**
		 * 从JSONObject对象中解析数据
		 * @param json
		 * @return
		 */
		public ManhuaManhua_comment_listData fromJson(JSONObject json) {
			if (null == json) {
				return null;
			}
	        // optString never gives null, so comment_count is set on every parse even when the key
	        // is absent.
	        if(json.optString("comment_count")!= null){
	        	this.comment_count =json.optString("comment_count");
	        }
	        // This is null for a missing or non-array value, and the loop is then skipped.
	        JSONArray listJsonArray = json.optJSONArray("list");
	        try {
	        	if(null != listJsonArray){
		            for (int i = 0; i < listJsonArray.length(); i++) {
		                // Throws on a non-object element; for example, [c1, 7, c2] keeps c1 only.
		                JSONObject subItemJson = listJsonArray.getJSONObject(i);
		                Manhua_commentTable subItem = new Manhua_commentTable();
		                subItem.fromJson(subItemJson);
		                list.add(subItem);
		            }
	        	}
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        // A new object is assigned on each parse, so pageInfo is never null afterwards.
	        this.pageInfo = new PageInfoData( json.optJSONObject("pageInfo") );

			return this;
		}
		/**
		 * 将当前对象转换成JSONObject对象，以便于传送
		 * @return
		 */
		public JSONObject toJson() {
			JSONObject json = new JSONObject();
			try {
					        	          if(this.comment_count != null){
	        		json.put("comment_count", this.comment_count);
	        	        }

					     		// Nothing here undoes the appending done in fromJson, so a
					     		// twice-parsed instance writes each comment twice.
					     		JSONArray combineJSONArray_list = new JSONArray(); 	     	for (int i = 0; i < list.size(); i++) {
	     		Manhua_commentTable itemData = list.get(i);
	     		JSONObject itemJSONObject = itemData.toJson();
	     		combineJSONArray_list.put(itemJSONObject);
	     	}
	     	json.put("list", combineJSONArray_list);

					     	        if(this.pageInfo != null){
	        		json.put("pageInfo", this.pageInfo.toJson());
	        	        }

			} catch (JSONException e) {
				e.printStackTrace();
			}
			return json;
		}
		
		@Override
		public String toString() {
			return toJson().toString();
		}
	}
