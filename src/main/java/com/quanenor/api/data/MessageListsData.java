/*
 * One page of messages: the rows and the paging info, read from JSON and written back under the
 * same keys. fromJson fills the fields in place and returns this, or returns null for a null
 * object.
 */
package com.quanenor.api.data;

import com.quanenor.api.table.MessageTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**  
 * @Title:  MessageListsData.java   
 */
public class MessageListsData {
		
	    /**列表*/
	    public ArrayList<MessageTable> list =new ArrayList<MessageTable>();
	    /**页数信息*/
	    public PageInfoData pageInfo;
		
		public MessageListsData() {
		}
		
		public MessageListsData(JSONObject json) {
			fromJson(json);
		}
		
		/**
		 * 从JSONObject对象中解析数据
		 * @param json
		 * @return
		 */
		public MessageListsData fromJson(JSONObject json) {
			if (null == json) {
				return null;
			}
	        JSONArray listJsonArray = json.optJSONArray("list");
	        try {
	        	// Rows are added to the existing list, so parsing twice doubles them. A non-object
	        	// element ends the loop through the catch, and pageInfo is still read.
	        	if(null != listJsonArray){
		            for (int i = 0; i < listJsonArray.length(); i++) {
		                JSONObject subItemJson = listJsonArray.getJSONObject(i);
		                MessageTable subItem = new MessageTable();
		                subItem.fromJson(subItemJson);
		                list.add(subItem);
		            }
	        	}
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        // Never left null here: a missing pageInfo gives an object whose page and totalPage
	        // are null.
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
	     	// An empty list is still written, as "list": [].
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
