/*
 * Carries the six string fields of a payment result (appid, noncestr, partnerid, prepayid, sign,
 * timestamp) between a JSON object and Java fields. fromJson copies each key into the field of the
 * same name. toJson writes back only the fields that are non-null, so an object built by the
 * no-argument constructor serialises to an empty object.
 */
package com.quanenor.api.data;

import org.json.JSONException;
import org.json.JSONObject;

/**  
 * @Title:  Wx_pay_resultData.java   
 */
public class Wx_pay_resultData {
		
	    /**应用ID*/
	    public String appid;
	    /**随机串*/
	    public String noncestr;
	    /**商户号*/
	    public String partnerid;
	    /**预支付ID*/
	    public String prepayid;
	    /**签名*/
	    public String sign;
	    /**时间戳*/
	    public String timestamp;
		
		public Wx_pay_resultData() {
		}
		
		public Wx_pay_resultData(JSONObject json) {
			fromJson(json);
		}
		
		/**
		 * 从JSONObject对象中解析数据
		 * @param json
		 * @return
		 */
		public Wx_pay_resultData fromJson(JSONObject json) {
			// A null input returns null and leaves every field untouched; the JSONObject
			// constructor ignores this return value.
			if (null == json) {
				return null;
			}
	        // Missing keys come back from optString as empty strings, so every field is set once a
	        // non-null object is parsed. timestamp stays a string rather than a number.
	        if(json.optString("appid")!= null){
	        	this.appid =json.optString("appid");
	        }
	        if(json.optString("noncestr")!= null){
	        	this.noncestr =json.optString("noncestr");
	        }
	        if(json.optString("partnerid")!= null){
	        	this.partnerid =json.optString("partnerid");
	        }
	        if(json.optString("prepayid")!= null){
	        	this.prepayid =json.optString("prepayid");
	        }
	        if(json.optString("sign")!= null){
	        	this.sign =json.optString("sign");
	        }
	        if(json.optString("timestamp")!= null){
	        	this.timestamp =json.optString("timestamp");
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
	        	// The key names match those read in fromJson, so calling toJson after fromJson
	        	// reproduces the six keys as strings.
	        	if(this.appid != null){
	        		json.put("appid", this.appid);
	        	}
	        	if(this.noncestr != null){
	        		json.put("noncestr", this.noncestr);
	        	}
	        	if(this.partnerid != null){
	        		json.put("partnerid", this.partnerid);
	        	}
	        	if(this.prepayid != null){
	        		json.put("prepayid", this.prepayid);
	        	}
	        	if(this.sign != null){
	        		json.put("sign", this.sign);
	        	}
	        	if(this.timestamp != null){
	        		json.put("timestamp", this.timestamp);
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
