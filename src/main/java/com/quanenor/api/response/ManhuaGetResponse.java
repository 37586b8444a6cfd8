/*
 * Reads the reply holding the home page recommendations. The "data" object becomes a ManhuaGetData
 * and result and status are copied as strings; toJson writes them back, with data through its own
 * toJson, and toString prints that.
 */
package com.quanenor.api.response;

import com.quanenor.api.data.ManhuaGetData;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: ManhuaGetResponse
//return: ManhuaGetData Object
//notes: 获取首页推荐信息
//************************************************
public class ManhuaGetResponse{
	// 获取首页推荐信息的返回信息
	public ManhuaGetData data;
	// 成功返回
	public String result;
	// 成功状态
	public String status;

	//=========================== 构造方法 ===========================
	public ManhuaGetResponse(){}

	//通过json对象转换为本地javabean
	public ManhuaGetResponse(JSONObject json){

		fromJson(json);
	}

	//===========================常用方法===========================
	//json转对象
	public ManhuaGetResponse fromJson(JSONObject json){
		// Remains null when the input is null, so no field is touched; otherwise this object is
		// returned after its fields are reset.
		ManhuaGetResponse responseObj = null;
		if(json == null)
			return responseObj;

		responseObj = this;

		// Always assigns a fresh ManhuaGetData, passing null when "data" is missing or not an
		// object.
		data = new ManhuaGetData(json.optJSONObject("data"));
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
					// data is only null here if fromJson was never run with a non-null input, for
					// example after the no-argument constructor.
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
