package com.quanenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: UserUpdateRequest
//return: none
//notes: 资料设置（修改）
//************************************************
public class UserUpdateRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	username	string			昵称
	*/

	// 昵称
	public String username;

	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
					if (username != null)
						json.put("username", username);

				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}

		return json;
	}

	//toString()
	@Override
    public String toString() {
		return this.toJson().toString();
	}
}
