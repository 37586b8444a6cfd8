/*
 * Turns the server's JSON reply to a coin item purchase into fields and back. fromJson reads a
 * CoinPayData from the "data" object plus the result and status strings; toJson rebuilds a JSON
 * object from whichever fields are set, and toString prints it.
 */
package com.quanenor.api.response;

import com.quanenor.api.data.CoinPayData;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: CoinPayResponse
//return: CoinPayData Object
//notes: 购买摊币物品
//************************************************
public class CoinPayResponse{
	// 购买摊币物品的返回信息
	public CoinPayData data;
	// 成功返回
	public String result;
	// 成功状态
	public String status;

	//=========================== 构造方法 ===========================
	public CoinPayResponse(){}

	//通过json对象转换为本地javabean
	public CoinPayResponse(JSONObject json){

		fromJson(json);
	}

	//===========================常用方法===========================
	//json转对象
	public CoinPayResponse fromJson(JSONObject json){
		// Stays null for a null input, leaving all fields untouched; any other input returns this
		// object with its fields overwritten.
		CoinPayResponse responseObj = null;
		if(json == null)
			return responseObj;

		responseObj = this;

		// optJSONObject yields null when "data" is missing or is not an object, and that null is
		// passed straight to the CoinPayData constructor.
		data = new CoinPayData(json.optJSONObject("data"));
		if (json.optString("result")!= null)
			result = json.optString("result");
		if (json.optString("status")!= null)
			status = json.optString("status");

		return responseObj;
	}

	//json再次转回json
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
					if (data != null)
						json.put("data", data.toJson());

					if (result != null)
						json.put("result", result);

					if (status != null)
						json.put("status", status);

				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
		return json;
	}

	//===========================重载常用方法===========================
	//toString()重载输出
	@Override
    public String toString() {
		return this.toJson().toString();
	}
}
