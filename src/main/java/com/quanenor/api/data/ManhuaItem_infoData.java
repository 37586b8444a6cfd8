/*
 * Parses a reply holding one item's info and its comment list, and converts it back to JSON.
 * fromJson appends one parsed object per comment element and builds info from its sub-object.
 * toJson writes the comments as an array, empty if there are none, and adds info when it is set.
 */
package com.quanenor.api.data;

import com.quanenor.api.table.Manhua_commentTable;
import com.quanenor.api.table.Manhua_itemTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**  
 * @Title:  ManhuaItem_infoData.java   
 */
public class ManhuaItem_infoData {
		
	    /**列表*/
	    public ArrayList<Manhua_commentTable> comment_list =new ArrayList<Manhua_commentTable>();
	    /**章节信息*/
	    public Manhua_itemTable info;
		
		public ManhuaItem_infoData() {
		}
		
		public ManhuaItem_infoData(JSONObject json) {
			fromJson(json);
		}
		
		/**
		 * 从JSONObject对象中解析数据
		 * @param json
		 * @return
		 */
		public ManhuaItem_infoData fromJson(JSONObject json) {
			if (null == json) {
				return null;
			}
	        // A missing or non-array value yields null and skips the loop, leaving comment_list
	        // unchanged.
	        JSONArray comment_listJsonArray = json.optJSONArray("comment_list");
	        try {
	        	if(null != comment_listJsonArray){
		            for (int i = 0; i < comment_listJsonArray.length(); i++) {
		                // A non-object element throws; comments parsed before it are kept, and
		                // later ones are lost.
		                JSONObject subItemJson = comment_listJsonArray.getJSONObject(i);
		                Manhua_commentTable subItem = new Manhua_commentTable();
		                subItem.fromJson(subItemJson);
		                comment_list.add(subItem);
		            }
	        	}
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        // info is always a new object after parsing, even if the key is absent.
	        this.info = new Manhua_itemTable( json.optJSONObject("info") );

			return this;
		}
		/**
		 * 将当前对象转换成JSONObject对象，以便于传送
		 * @return
		 */
		public JSONObject toJson() {
			JSONObject json = new JSONObject();
			try {
					     		// comment_list must be non-null, since there is no check before
					     		// size().
					     		JSONArray combineJSONArray_comment_list = new JSONArray(); 	     	for (int i = 0; i < comment_list.size(); i++) {
	     		Manhua_commentTable itemData = comment_list.get(i);
	     		JSONObject itemJSONObject = itemData.toJson();
	     		combineJSONArray_comment_list.put(itemJSONObject);
	     	}
	     	json.put("comment_list", combineJSONArray_comment_list);

					     	        if(this.info != null){
	        		json.put("info", this.info.toJson());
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
