/*
 * Converts the reading history reply. fromJson builds a ManhuaRead_listsData from the "data"
 * object and reads result and status as strings; toJson writes them back with data nested through
 * its own toJson, and toString prints that.
 */
package com.quanenor.api.response;

import com.quanenor.api.data.ManhuaRead_listsData;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: ManhuaRead_listsResponse
//return: ManhuaRead_listsData Object
//notes: 漫画阅读历史
//************************************************
public class ManhuaRead_listsResponse{
	// 漫画阅读历史的返回信息
	public ManhuaRead_listsData data;
	// 成功返回
	public String result;
	// 成功状态
	public String status;

	//=========================== 构造方法 ===========================
	public ManhuaRead_listsResponse(){}

	//通过json对象转换为本地javabean
	public ManhuaRead_listsResponse(JSONObject json){

		fromJson(json);
	}

	//===========================常用方法===========================
	//json转对象
	public ManhuaRead_listsResponse fromJson(JSONObject json){
		// Null input leaves the fields as they were and returns null.
		ManhuaRead_listsResponse responseObj = null;
		if(json == null)
			return responseObj;

		responseObj = this;

		// optJSONObject returns null when "data" is absent or not an object; the new
		// ManhuaRead_listsData is built from that value either way.
		data = new ManhuaRead_listsData(json.optJSONObject("data"));
		// {"status":"1"} sets status to "1" and result to "", since optString returns "" rather
		// than null for a missing key.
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
