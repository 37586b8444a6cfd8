/*
 * Parses a detail reply made of an info object plus two arrays, a comment list and an item list,
 * into typed objects, and rebuilds the same JSON shape. Each array element is parsed by a fresh
 * object's fromJson and appended. toJson walks the lists in order and calls each element's toJson.
 * The lists start empty and are only ever appended to, so one instance should be parsed once.
 */
package com.quanenor.api.data;

import com.quanenor.api.table.ManhuaTable;
import com.quanenor.api.table.Manhua_commentTable;
import com.quanenor.api.table.Manhua_itemTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**  
 * @Title:  ManhuaDetailData.java   
 */
public class ManhuaDetailData {
		
	    /**评论列表*/
	    public ArrayList<Manhua_commentTable> comment_list =new ArrayList<Manhua_commentTable>();
	    /**漫画信息*/
	    public ManhuaTable info;
	    /**章节列表*/
	    public ArrayList<Manhua_itemTable> manhua_item =new ArrayList<Manhua_itemTable>();
		
		public ManhuaDetailData() {
		}
		
		public ManhuaDetailData(JSONObject json) {
			fromJson(json);
		}
		
		/**
		 * 从JSONObject对象中解析数据
		 * @param json
		 * @return
		 */
		public ManhuaDetailData fromJson(JSONObject json) {
			if (null == json) {
				return null;
			}
	        // A missing key or a non-array value gives null here, and the list stays as it was.
	        JSONArray comment_listJsonArray = json.optJSONArray("comment_list");
	        try {
	        	if(null != comment_listJsonArray){
		            for (int i = 0; i < comment_listJsonArray.length(); i++) {
		                // getJSONObject throws on a non-object element. The catch sits outside the
		                // loop, so earlier items are kept and the rest of this array is dropped;
		                // for example, [a, 5, b] keeps only a.
		                JSONObject subItemJson = comment_listJsonArray.getJSONObject(i);
		                Manhua_commentTable subItem = new Manhua_commentTable();
		                subItem.fromJson(subItemJson);
		                comment_list.add(subItem);
		            }
	        	}
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        // Always assigned a new object, so info is non-null after any parse of a non-null
	        // reply.
	        this.info = new ManhuaTable( json.optJSONObject("info") );
	        JSONArray manhua_itemJsonArray = json.optJSONArray("manhua_item");
	        try {
	        	if(null != manhua_itemJsonArray){
		            for (int i = 0; i < manhua_itemJsonArray.length(); i++) {
		                JSONObject subItemJson = manhua_itemJsonArray.getJSONObject(i);
		                Manhua_itemTable subItem = new Manhua_itemTable();
		                subItem.fromJson(subItemJson);
		                manhua_item.add(subItem);
		            }
	        	}
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }

			return this;
		}
		/**
		 * 将当前对象转换成JSONObject对象，以便于传送
		 * @return
		 */
		public JSONObject toJson() {
			JSONObject json = new JSONObject();
			try {
					     		// Both lists must be non-null here. An empty list still writes an
					     		// empty array under its key.
					     		JSONArray combineJSONArray_comment_list = new JSONArray(); 	     	for (int i = 0; i < comment_list.size(); i++) {
	     		Manhua_commentTable itemData = comment_list.get(i);
	     		JSONObject itemJSONObject = itemData.toJson();
	     		combineJSONArray_comment_list.put(itemJSONObject);
	     	}
	     	json.put("comment_list", combineJSONArray_comment_list);

					     	        if(this.info != null){
	        		json.put("info", this.info.toJson());
	        	        }

					     		JSONArray combineJSONArray_manhua_item = new JSONArray(); 	     	for (int i = 0; i < manhua_item.size(); i++) {
	     		Manhua_itemTable itemData = manhua_item.get(i);
	     		JSONObject itemJSONObject = itemData.toJson();
	     		combineJSONArray_manhua_item.put(itemJSONObject);
	     	}
	     	json.put("manhua_item", combineJSONArray_manhua_item);

			} catch (JSONException e) {
				// Any exception leaves the keys written so far, and that partial object is
				// returned.
				e.printStackTrace();
			}
			return json;
		}
		
		@Override
		public String toString() {
			return toJson().toString();
		}
	}
