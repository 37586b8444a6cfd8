/*
 * Holds one string setting that is read from and written to a JSON object under the key
 * is_android_review. fromJson fills the field from a parsed object, and toJson rebuilds an object
 * that contains the key only when the field is set.
 */
package com.quanenor.api.data;

import org.json.JSONException;
import org.json.JSONObject;

/**  
 * @Title:  PublicSettingsData.java   
 */
public class PublicSettingsData {
		
	    /**安卓是否审核中*/
	    public String is_android_review;
		
		public PublicSettingsData() {
		}
		
		public PublicSettingsData(JSONObject json) {
			fromJson(json);
		}
		
		/**
		 * 从JSONObject对象中解析数据
		 * @param json
		 * @return
		 */
		public PublicSettingsData fromJson(JSONObject json) {
			if (null == json) {
				return null;
			}
	        // org.json's optString gives an empty string for a missing key, so after fromJson the
	        // field is not null.
	        if(json.optString("is_android_review")!= null){
	        	this.is_android_review =json.optString("is_android_review");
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
	        	if(this.is_android_review != null){
	        		json.put("is_android_review", this.is_android_review);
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
