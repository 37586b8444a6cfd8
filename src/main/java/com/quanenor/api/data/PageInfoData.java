/*
 * The paging block of a list response, with both values kept as strings. fromJson returns null for
 * a null object and otherwise this; toJson leaves out any null field, so a fresh object gives {}.
 */
package com.quanenor.api.data;

import org.json.JSONException;
import org.json.JSONObject;

/**  
 * @Title:  PageInfoData.java   
 */
public class PageInfoData {
		
	    /**当前页*/
	    public String page;
	    /**总页数*/
	    public String totalPage;
		
		public PageInfoData() {
		}
		
		public PageInfoData(JSONObject json) {
			fromJson(json);
		}
		
		/**
		 * 从JSONObject对象中解析数据
		 * @param json
		 * @return
		 */
		public PageInfoData fromJson(JSONObject json) {
			if (null == json) {
				return null;
			}
	        // A missing key gives "" from optString, not null.
	        if(json.optString("page")!= null){
	        	this.page =json.optString("page");
	        }
	        if(json.optString("totalPage")!= null){
	        	this.totalPage =json.optString("totalPage");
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
	        	// Only non-null fields are written.
	        	if(this.page != null){
	        		json.put("page", this.page);
	        	}
	        	if(this.totalPage != null){
	        		json.put("totalPage", this.totalPage);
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
