/*
 * Parses a reply holding a category list, a main list and page info, and rebuilds it as JSON. Each
 * array is read in its own try block, so a bad element in cate_list stops only that array and list
 * is still parsed. toJson writes both arrays, even empty ones, then pageInfo when it is set.
 */
package com.quanenor.api.data;

import com.quanenor.api.table.ManhuaTable;
import com.quanenor.api.table.Manhua_cateTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**  
 * @Title:  ManhuaGetData.java   
 */
public class ManhuaGetData {
		
	    /**列表*/
	    public ArrayList<Manhua_cateTable> cate_list =new ArrayList<Manhua_cateTable>();
	    /**列表*/
	    public ArrayList<ManhuaTable> list =new ArrayList<ManhuaTable>();
	    /**页数信息*/
	    public PageInfoData pageInfo;
		
		public ManhuaGetData() {
		}
		
		public ManhuaGetData(JSONObject json) {
			fromJson(json);
		}
		
		/**
		 * 从JSONObject对象中解析数据
		 * @param json
		 * @return
		 */
		public ManhuaGetData fromJson(JSONObject json) {
			if (null == json) {
				return null;
			}
	        // This is null when the key is missing or is not an array; cate_list is then left
	        // unchanged.
	        JSONArray cate_listJsonArray = json.optJSONArray("cate_list");
	        try {
	        	if(null != cate_listJsonArray){
		            for (int i = 0; i < cate_listJsonArray.length(); i++) {
		                // Throws on a non-object element. For example, a string at index 1 keeps
		                // index 0 and skips the rest of cate_list.
		                JSONObject subItemJson = cate_listJsonArray.getJSONObject(i);
		                Manhua_cateTable subItem = new Manhua_cateTable();
		                subItem.fromJson(subItemJson);
		                cate_list.add(subItem);
		            }
	        	}
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        // Parsed after cate_list. Elements are appended, so a reused instance gathers entries
	        // from every call.
	        JSONArray listJsonArray = json.optJSONArray("list");
	        try {
	        	if(null != listJsonArray){
		            for (int i = 0; i < listJsonArray.length(); i++) {
		                JSONObject subItemJson = listJsonArray.getJSONObject(i);
		                ManhuaTable subItem = new ManhuaTable();
		                subItem.fromJson(subItemJson);
		                list.add(subItem);
		            }
	        	}
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        // Built even from a missing key, so pageInfo is never null after a parse.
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
					     		// size() is read with no null check, so cate_list and list must
					     		// not be set to null before calling.
					     		JSONArray combineJSONArray_cate_list = new JSONArray(); 	     	for (int i = 0; i < cate_list.size(); i++) {
	     		Manhua_cateTable itemData = cate_list.get(i);
	     		JSONObject itemJSONObject = itemData.toJson();
	     		combineJSONArray_cate_list.put(itemJSONObject);
	     	}
	     	json.put("cate_list", combineJSONArray_cate_list);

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
				// On failure, the keys put so far are kept and the partial object is returned.
				e.printStackTrace();
			}
			return json;
		}
		
		@Override
		public String toString() {
			return toJson().toString();
		}
	}
