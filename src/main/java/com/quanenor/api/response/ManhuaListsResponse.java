/*
 * Parses the comic list reply. fromJson builds a ManhuaListsData from the "data" object and copies
 * result and status; toJson puts the non-null fields back, nesting data.toJson(), and toString
 * prints the object.
 */
package com.quanenor.api.response;

import com.quanenor.api.data.ManhuaListsData;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: ManhuaListsResponse
//return: ManhuaListsData Object
//notes: 漫画列表
//************************************************
public class ManhuaListsResponse{
	// 漫画列表的返回信息
	public ManhuaListsData data;
	// 成功返回
	public String result;
	// 成功状态
	public String status;

	//=========================== 构造方法 ===========================
	public ManhuaListsResponse(){}

	//通过json对象转换为本地javabean
	public ManhuaListsResponse(JSONObject json){

		fromJson(json);
	}

	//===========================常用方法===========================
	//json转对象
	public ManhuaListsResponse fromJson(JSONObject json){
		// Null input yields null with the fields left alone; other input overwrites them and
		// yields this.
		ManhuaListsResponse responseObj = null;
		if(json == null)
			return responseObj;

		responseObj = this;

		// A new ManhuaListsData replaces the old one on every non-null call, built from null if
		// "data" is missing.
		data = new ManhuaListsData(json.optJSONObject("data"));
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
					// A JSONException is printed and swallowed; the partly filled object is still
					// returned.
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
