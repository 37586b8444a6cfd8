/*
 * Maps the reply with one comic's information. fromJson turns the "data" object into a
 * ManhuaItem_infoData and reads result and status; toJson nests data.toJson() with the two
 * strings, and toString prints it.
 */
package com.quanenor.api.response;

import com.quanenor.api.data.ManhuaItem_infoData;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: ManhuaItem_infoResponse
//return: ManhuaItem_infoData Object
//notes: 获取漫画信息
//************************************************
public class ManhuaItem_infoResponse{
	// 获取漫画信息的返回信息
	public ManhuaItem_infoData data;
	// 成功返回
	public String result;
	// 成功状态
	public String status;

	//=========================== 构造方法 ===========================
	public ManhuaItem_infoResponse(){}

	//通过json对象转换为本地javabean
	public ManhuaItem_infoResponse(JSONObject json){

		fromJson(json);
	}

	//===========================常用方法===========================
	//json转对象
	public ManhuaItem_infoResponse fromJson(JSONObject json){
		// For a null input the method returns null and leaves every field unchanged.
		ManhuaItem_infoResponse responseObj = null;
		if(json == null)
			return responseObj;

		responseObj = this;

		// The ManhuaItem_infoData constructor receives null when "data" is absent or not a JSON
		// object, since optJSONObject returns null in those cases.
		data = new ManhuaItem_infoData(json.optJSONObject("data"));
		// With {"result":"ok"} as input, result becomes "ok" and status becomes "", because
		// optString never returns null.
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
