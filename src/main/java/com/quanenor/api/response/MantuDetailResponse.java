/*
 * Maps the reply carrying a picture set's information. fromJson builds a MantuDetailData from the
 * "data" object and copies result and status; toJson puts the non-null fields back, nesting
 * data.toJson(), and toString prints it.
 */
package com.quanenor.api.response;

import com.quanenor.api.data.MantuDetailData;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: MantuDetailResponse
//return: MantuDetailData Object
//notes: 获取漫图信息
//************************************************
public class MantuDetailResponse{
	// 获取漫图信息的返回信息
	public MantuDetailData data;
	// 成功返回
	public String result;
	// 成功状态
	public String status;

	//=========================== 构造方法 ===========================
	public MantuDetailResponse(){}

	//通过json对象转换为本地javabean
	public MantuDetailResponse(JSONObject json){

		fromJson(json);
	}

	//===========================常用方法===========================
	//json转对象
	public MantuDetailResponse fromJson(JSONObject json){
		// Null input yields null; any other input overwrites the fields and returns this object.
		MantuDetailResponse responseObj = null;
		if(json == null)
			return responseObj;

		responseObj = this;

		// A new MantuDetailData is always assigned, built from null when "data" is missing or not
		// an object.
		data = new MantuDetailData(json.optJSONObject("data"));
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
					// The exception is printed and the keys added so far are still returned.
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
