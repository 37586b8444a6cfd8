/*
 * The paging block of a request, with page and perPage as strings, read from or written to JSON
 * under the same keys. fromJson returns null for a null object and otherwise fills this; toJson
 * leaves out null fields.
 */
package com.quanenor.api.data;

import org.json.JSONException;
import org.json.JSONObject;

/**  
 * @Title:  PageParamsData.java   
 */
public class PageParamsData {
		
	    /**页码*/
	    public String page;
	    /**每页数量*/
	    public String perPage;
		
		public PageParamsData() {
		}
		
		public PageParamsData(JSONObject json) {
			fromJson(json);
		}
		
		/**
		 * 从JSONObject对象中解析数据
		 * @param json
		 * @return
		 */
		public PageParamsData fromJson(JSONObject json) {
			if (null == json) {
				return null;
			}
	        // With optString, an absent key becomes "" rather than null.
	        if(json.optString("page")!= null){
	        	this.page =json.optString("page");
	        }
	        if(json.optString("perPage")!= null){
	        	this.perPage =json.optString("perPage");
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
	        	// A field that is still null is left out of the JSON.
	        	if(this.page != null){
	        		json.put("page", this.page);
	        	}
	        	if(this.perPage != null){
	        		json.put("perPage", this.perPage);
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
