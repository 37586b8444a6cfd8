/*
 * Parses a detail reply made of an info object, a comment array and an image array, and rebuilds
 * that JSON. Each array gets its own try block, so a bad comment element does not stop the image
 * list from being parsed. Parsed elements are appended to lists that start empty and are never
 * cleared, so an instance should be parsed only once. toJson writes both arrays, even when empty,
 * and info when it is set.
 */
package com.quanenor.api.data;

import com.quanenor.api.table.MantuTable;
import com.quanenor.api.table.Mantu_commentTable;
import com.quanenor.api.table.Mantu_imgTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**  
 * @Title:  MantuDetailData.java   
 */
public class MantuDetailData {
		
	    /**评论*/
	    public ArrayList<Mantu_commentTable> comment_list =new ArrayList<Mantu_commentTable>();
	    /**信息*/
	    public MantuTable info;
	    /**图片列表*/
	    public ArrayList<Mantu_imgTable> img_list =new ArrayList<Mantu_imgTable>();
		
		public MantuDetailData() {
		}
		
		public MantuDetailData(JSONObject json) {
			fromJson(json);
		}
		
		/**
		 * 从JSONObject对象中解析数据
		 * @param json
		 * @return
		 */
		public MantuDetailData fromJson(JSONObject json) {
			if (null == json) {
				return null;
			}
	        // This is null for a missing or non-array value, which skips the loop.
	        JSONArray comment_listJsonArray = json.optJSONArray("comment_list");
	        try {
	        	if(null != comment_listJsonArray){
		            for (int i = 0; i < comment_listJsonArray.length(); i++) {
		                // A non-object element throws; comments before it are kept, and the rest
		                // are dropped.
		                JSONObject subItemJson = comment_listJsonArray.getJSONObject(i);
		                Mantu_commentTable subItem = new Mantu_commentTable();
		                subItem.fromJson(subItemJson);
		                comment_list.add(subItem);
		            }
	        	}
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        JSONArray img_listJsonArray = json.optJSONArray("img_list");
	        try {
	        	if(null != img_listJsonArray){
		            for (int i = 0; i < img_listJsonArray.length(); i++) {
		                // The comment loop's rule applies here too; for example, [i1, null, i2]
		                // keeps only i1, because a JSON null is not an object.
		                JSONObject subItemJson = img_listJsonArray.getJSONObject(i);
		                Mantu_imgTable subItem = new Mantu_imgTable();
		                subItem.fromJson(subItemJson);
		                img_list.add(subItem);
		            }
	        	}
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        // Always a new object, so info is non-null after any parse of a non-null reply.
	        this.info = new MantuTable( json.optJSONObject("info") );

			return this;
		}
		/**
		 * 将当前对象转换成JSONObject对象，以便于传送
		 * @return
		 */
		public JSONObject toJson() {
			JSONObject json = new JSONObject();
			try {
					     		// Both lists must be non-null, as size() is called without a
					     		// check.
					     		JSONArray combineJSONArray_comment_list = new JSONArray(); 	     	for (int i = 0; i < comment_list.size(); i++) {
	     		Mantu_commentTable itemData = comment_list.get(i);
	     		JSONObject itemJSONObject = itemData.toJson();
	     		combineJSONArray_comment_list.put(itemJSONObject);
	     	}
	     	json.put("comment_list", combineJSONArray_comment_list);

					     		JSONArray combineJSONArray_img_list = new JSONArray(); 	     	for (int i = 0; i < img_list.size(); i++) {
	     		Mantu_imgTable itemData = img_list.get(i);
	     		JSONObject itemJSONObject = itemData.toJson();
	     		combineJSONArray_img_list.put(itemJSONObject);
	     	}
	     	json.put("img_list", combineJSONArray_img_list);

					     	        if(this.info != null){
	        		json.put("info", this.info.toJson());
	        	        }

			} catch (JSONException e) {
				// Keys put before a failure are kept in the returned object.
				e.printStackTrace();
			}
			return json;
		}
		
		@Override
		public String toString() {
			return toJson().toString();
		}
	}
