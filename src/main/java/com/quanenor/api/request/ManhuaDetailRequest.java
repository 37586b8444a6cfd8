package com.quanenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: ManhuaDetailRequest
//return: none
//notes: 漫画详情
//************************************************
public class ManhuaDetailRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	id	int			漫画ID
	*/

	// 漫画ID
	public String id;

	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
					if (id != null)
						json.put("id", id);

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
