/*
 * Wraps the recharge-record reply, a UserRecharge_listData payload with result and status. The
 * JSON constructor calls fromJson to fill the fields; toJson goes the other way and skips null
 * fields, and toString returns toJson's text.
 */
package com.quanenor.api.response;

import com.quanenor.api.data.UserRecharge_listData;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: UserRecharge_listResponse
//return: UserRecharge_listData Object
//notes: 充值记录
//************************************************
public class UserRecharge_listResponse{
	// 充值记录的返回信息
	public UserRecharge_listData data;
	// 成功返回
	public String result;
	// 成功状态
	public String status;

	//=========================== 构造方法 ===========================
	public UserRecharge_listResponse(){}

	//通过json对象转换为本地javabean
	public UserRecharge_listResponse(JSONObject json){

		fromJson(json);
	}

	//===========================常用方法===========================
	//json转对象
	public UserRecharge_listResponse fromJson(JSONObject json){
		UserRecharge_listResponse responseObj = null;
		// Returns null for a null object without changing any field, and the constructor discards
		// that result.
		if(json == null)
			return responseObj;

		responseObj = this;

		// Always replaced for non-null input, even when data is missing, since optJSONObject then
		// gives null.
		data = new UserRecharge_listData(json.optJSONObject("data"));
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
					// Guarded puts keep null fields out of the output entirely.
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
