/*
 * Holds the reply to a favourite action, with data, result and status all kept as strings.
 * fromJson copies them out of a JSON object and toJson puts back the non-null ones, which toString
 * prints.
 */
package com.quanenor.api.response;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: ManhuaFavsResponse
//return: String Object
//notes: 漫画收藏
//************************************************
public class ManhuaFavsResponse{
	// 漫画收藏的返回信息
	public String data;
	// 成功返回
	public String result;
	// 成功状态
	public String status;

	//=========================== 构造方法 ===========================
	public ManhuaFavsResponse(){}

	//通过json对象转换为本地javabean
	public ManhuaFavsResponse(JSONObject json){

		fromJson(json);
	}

	//===========================常用方法===========================
	//json转对象
	public ManhuaFavsResponse fromJson(JSONObject json){
		// Returns null for null input and leaves the fields as they were; for any other input it
		// overwrites them and returns this.
		ManhuaFavsResponse responseObj = null;
		if(json == null)
			return responseObj;

		responseObj = this;

		if (json.optString("data")!= null)
			data = json.optString("data");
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
					// data is put back as a plain string, so a "data" object read through
					// optString comes out as its JSON text rather than a nested object.
					if (data != null)
						json.put("data",data);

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
