package com.quanenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: MantuFavsRequest
//return: none
//notes: 点赞/取消赞
//************************************************
public class MantuFavsRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	mantu_id	string			漫图ID
	*/

	// 漫图ID
	public String mantu_id;

	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
					if (mantu_id != null)
						json.put("mantu_id", mantu_id);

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
