/*
 * Parses a paged reply made of a list plus page info into objects, and back to JSON. fromJson
 * appends each parsed element to list and builds pageInfo from its sub-object. toJson reverses
 * this and writes list as an array even when it is empty.
 */
package com.quanenor.api.data;

import com.quanenor.api.table.ManhuaTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**  
 * @Title:  ManhuaFavs_listsData.java   
 */
public class ManhuaFavs_listsData {
		
	    /**列表*/
	    public ArrayList<ManhuaTable> list =new ArrayList<ManhuaTable>();
	    /**页数信息*/
	    public PageInfoData pageInfo;
		
		public ManhuaFavs_listsData() {
		}
		
		public ManhuaFavs_listsData(JSONObject json) {
			fromJson(json);
		}
		
		/**
		 * 从JSONObject对象中解析数据
		 * @param json
		 * @return
		 */
		public ManhuaFavs_listsData fromJson(JSONObject json) {
			if (null == json) {
				return null;
			}
	        // Entries are appended, not replaced, so parsing twice into one instance doubles the
	        // list.
	        JSONArray listJsonArray = json.optJSONArray("list");
	        try {
	        	if(null != listJsonArray){
		            for (int i = 0; i < listJsonArray.length(); i++) {
		                // A non-object element throws and ends the loop; entries parsed before it
		                // stay in list.
		                JSONObject subItemJson = listJsonArray.getJSONObject(i);
		                ManhuaTable subItem = new ManhuaTable();
		                subItem.fromJson(subItemJson);
		                list.add(subItem);
		            }
	        	}
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        // pageInfo is non-null after any parse, even when the key is missing, since a
	        // constructor cannot return null.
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
					     		// list must be non-null, as size() is read without a check.
					     		JSONArray combineJSONArray_list = new JSONArray(); 	     	for (int i = 0; i < list.size(); i++) {
	     		ManhuaTable itemData = list.get(i);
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
