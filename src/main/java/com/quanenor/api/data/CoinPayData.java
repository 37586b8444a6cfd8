/*
 * Parses a payment reply that carries a pay type, a purchase result string and two nested payment
 * objects, and turns it back into JSON. fromJson hands each nested object to its own type's
 * constructor, and toJson calls those types' toJson in turn, so each nested class must round-trip
 * on its own.
 */
package com.quanenor.api.data;

import org.json.JSONException;
import org.json.JSONObject;

/**  
 * @Title:  CoinPayData.java   
 */
public class CoinPayData {
		
	    /**支付宝支付*/
	    public Ali_pay_resultData ali_pay_result;
	    /**iap支付结果*/
	    public String iap_result;
	    /**支付类型*/
	    public String pays;
	    /**微信支付*/
	    public Wx_pay_resultData wx_pay_result;
		
		public CoinPayData() {
		}
		
		public CoinPayData(JSONObject json) {
			fromJson(json);
		}
		
		/**
		 * 从JSONObject对象中解析数据
		 * @param json
		 * @return
		 */
		public CoinPayData fromJson(JSONObject json) {
			if (null == json) {
				return null;
			}
	        // A constructor never yields null, so this field is set after a parse even when the
	        // key is absent. optJSONObject then passes null, the nested field stays null, and
	        // toJson writes an empty object for it.
	        this.ali_pay_result = new Ali_pay_resultData( json.optJSONObject("ali_pay_result") );
	        // optString never returns null here, so iap_result, and pays below, are set on every
	        // parse.
	        if(json.optString("iap_result")!= null){
	        	this.iap_result =json.optString("iap_result");
	        }
	        if(json.optString("pays")!= null){
	        	this.pays =json.optString("pays");
	        }
	        // As with ali_pay_result, this field is never null after parsing, whatever the reply
	        // holds.
	        this.wx_pay_result = new Wx_pay_resultData( json.optJSONObject("wx_pay_result") );

			return this;
		}
		/**
		 * 将当前对象转换成JSONObject对象，以便于传送
		 * @return
		 */
		public JSONObject toJson() {
			JSONObject json = new JSONObject();
			try {
					     	        if(this.ali_pay_result != null){
	        		json.put("ali_pay_result", this.ali_pay_result.toJson());
	        	        }

					        	          if(this.iap_result != null){
	        		json.put("iap_result", this.iap_result);
	        	        }

					        	          if(this.pays != null){
	        		json.put("pays", this.pays);
	        	        }

					     	        if(this.wx_pay_result != null){
	        		json.put("wx_pay_result", this.wx_pay_result.toJson());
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
