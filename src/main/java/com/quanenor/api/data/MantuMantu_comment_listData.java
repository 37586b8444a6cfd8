/*
 * One page of comments: the count, the rows and the paging info, read from JSON and written back
 * under the same keys. fromJson fills the fields in place and returns this, or returns null for a
 * null object. toJson rebuilds an object from the current fields.
 */
package com.quanenor.api.data;

import com.quanenor.api.table.Mantu_commentTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**  
 * @Title:  MantuMantu_comment_listData.java   
 */
public class MantuMantu_comment_listData {
		
	    /**评论数*/
	    public String comment_count;
	    /**列表*/
	    public ArrayList<Mantu_commentTable> list =new ArrayList<Mantu_commentTable>();
	    /**页数信息*/
	    public PageInfoData pageInfo;
		
		public MantuMantu_comment_listData() {
		}
		
		public MantuMantu_comment_listData(JSONObject json) {
			fromJson(json);
		}
		
		/**
		 * 从JSONObject对象中解析数据
		 * @param json
		 * @return
		 */
		public MantuMantu_comment_listData fromJson(JSONObject json) {
			if (null == json) {
				return null;
			}
	        // optString returns an empty string for a missing key, so comment_count becomes ""
	        // instead of staying null.
	        if(json.optString("comment_count")!= null){
	        	this.comment_count =json.optString("comment_count");
	        }
	        JSONArray listJsonArray = json.optJSONArray("list");
	        try {
	        	// Rows are appended, so a second fromJson on the same object adds to the rows
	        	// already there. An element that is not an object throws and ends the loop,
	        	// keeping the rows read so far.
	        	if(null != listJsonArray){
		            for (int i = 0; i < listJsonArray.length(); i++) {
		                JSONObject subItemJson = listJsonArray.getJSONObject(i);
		                Mantu_commentTable subItem = new Mantu_commentTable();
		                subItem.fromJson(subItemJson);
		                list.add(subItem);
		            }
	        	}
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        // This object is built even when pageInfo is absent; pageInfo then has null fields,
	        // and toJson writes it as {}.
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
	     	// list is always written, as [] when there are no rows.
	     	JSONArray combineJSONArray_list = new JSONArray();
	     	for (int i = 0; i < list.size(); i++) {
	     		combineJSONArray_list.put(list.get(i).toJson());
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
