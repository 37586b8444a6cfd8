/*
 * Maps the reply that carries comic information. fromJson builds a ManhuaDetailData from the
 * "data" object and copies the result and status strings; toJson reverses this, nesting
 * data.toJson(), and toString prints the result.
 */
package com.quanenor.api.response;

import com.quanenor.api.data.ManhuaDetailData;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: ManhuaDetailResponse
//return: ManhuaDetailData Object
//notes: 获取漫画信息
//************************************************
public class ManhuaDetailResponse{
	// 获取漫画信息的返回信息
	public ManhuaDetailData data;
	// 成功返回
	public String result;
	// 成功状态
	public String status;

	//=========================== 构造方法 ===========================
	public ManhuaDetailResponse(){}

	//通过json对象转换为本地javabean
	public ManhuaDetailResponse(JSONObject json){

		fromJson(json);
	}

	//===========================常用方法===========================
	//json转对象
	public ManhuaDetailResponse fromJson(JSONObject json){
		// Null input yields null with no field changes; otherwise this instance is filled and
		// returned.
		ManhuaDetailResponse responseObj = null;
		if(json == null)
			return responseObj;

		responseObj = this;

		// A new ManhuaDetailData is always assigned here, even when "data" is absent and
		// optJSONObject passes null, so after any non-null fromJson the data check in toJson
		// succeeds.
		data = new ManhuaDetailData(json.optJSONObject("data"));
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
					// The exception is only printed, so the caller still receives whatever keys
					// were put before the failure.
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
