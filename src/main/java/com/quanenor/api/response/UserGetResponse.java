/*
 * Carries the user-info reply, with a UserTable as payload instead of a data class, alongside
 * result and status strings. fromJson parses, toJson rebuilds only the non-null fields, and
 * toString prints the rebuilt object.
 */
package com.quanenor.api.response;

import com.quanenor.api.table.UserTable;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: UserGetResponse
//return: UserTable Object
//notes: 获取用户信息
//************************************************
public class UserGetResponse{
	// 获取用户信息的返回信息
	public UserTable data;
	// 成功返回
	public String result;
	// 成功状态
	public String status;

	//=========================== 构造方法 ===========================
	public UserGetResponse(){}

	//通过json对象转换为本地javabean
	public UserGetResponse(JSONObject json){

		fromJson(json);
	}

	//===========================常用方法===========================
	//json转对象
	public UserGetResponse fromJson(JSONObject json){
		UserGetResponse responseObj = null;
		if(json == null)
			return responseObj;

		responseObj = this;

		// Runs for any non-null input; without a data object the UserTable constructor receives
		// null.
		data = new UserTable(json.optJSONObject("data"));
		// optString returns an empty string for an absent key, so result is always assigned here.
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
					// Serialization errors are printed and swallowed, and the partly filled object
					// is returned.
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
