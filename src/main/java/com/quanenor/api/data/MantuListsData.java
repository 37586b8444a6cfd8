/*
 * Parses a paged reply of a count string, a list and page info, and converts it back to JSON.
 * fromJson sets count, appends one parsed element per list entry and builds pageInfo. toJson emits
 * count when it is non-null, the list as an array, and pageInfo when it is set.
 */
package com.quanenor.api.data;

import com.quanenor.api.table.MantuTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**  
 * @Title:  MantuListsData.java   
 */
public class MantuListsData {
		
	    /**数量*/
	    public String count;
	    /**列表*/
	    public ArrayList<MantuTable> list =new ArrayList<MantuTable>();
	    /**页数信息*/
	    public PageInfoData pageInfo;
		
		public MantuListsData() {
		}
		
		public MantuListsData(JSONObject json) {
			fromJson(json);
		}
		
		/**
		 * 从JSONObject对象中解析数据
		 * @param json
		 * @return
		 */
		public MantuListsData fromJson(JSONObject json) {
			if (null == json) {
				return null;
			}
	        // The non-null default of optString makes this check always true, so count is set on
	        // every parse.
	        if(json.optString("count")!= null){
	        	this.count =json.optString("count");
	        }
	        JSONArray listJsonArray = json.optJSONArray("list");
	        try {
	        	if(null != listJsonArray){
		            for (int i = 0; i < listJsonArray.length(); i++) {
		                // Throws on a non-object entry; earlier entries stay, and later ones are
		                // skipped.
		                JSONObject subItemJson = listJsonArray.getJSONObject(i);
		                MantuTable subItem = new MantuTable();
		                subItem.fromJson(subItemJson);
		                list.add(subItem);
		            }
	        	}
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        // Never null after a parse, even when the key is absent.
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
					        	          if(this.count != null){
	        		json.put("count", this.count);
	        	        }

					     		// list must be non-null here. Entries keep their parse order, and
					     		// entries appended by repeated parses are all written.
					     		JSONArray combineJSONArray_list = new JSONArray(); 	     	for (int i = 0; i < list.size(); i++) {
	     		MantuTable itemData = list.get(i);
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
