package com.quanenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: UserAvatarRequest
//return: none
//notes: 用户头像上传
//************************************************
public class UserAvatarRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	img	string			头像图片
	*/

	// 头像图片
	public String img;

	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
					if (img != null)
						json.put("img", img);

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
