/*
 * Holds one signed order string from a payment reply and converts it to and from a JSONObject.
 * fromJson fills the field, toJson writes it back only when it is set, and toString prints that
 * JSON.
 */
package com.quanenor.api.data;

import org.json.JSONException;
import org.json.JSONObject;

/**  
 * @Title:  Ali_pay_resultData.java   
 */
public class Ali_pay_resultData {
		
	    /**签名串*/
	    public String orderString;
		
		public Ali_pay_resultData() {
		}
		
		public Ali_pay_resultData(JSONObject json) {
			fromJson(json);
		}
		
		/**
		 * 从JSONObject对象中解析数据
		 * @param json
		 * @return
		 */
		public Ali_pay_resultData fromJson(JSONObject json) {
			if (null == json) {
				return null;
			}
	        // optString gives a non-null default for a missing key, so this check always passes
	        // and the field is overwritten on each parse.
	        if(json.optString("orderString")!= null){
	        	this.orderString =json.optString("orderString");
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
					        	          if(this.orderString != null){
	        		json.put("orderString", this.orderString);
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
