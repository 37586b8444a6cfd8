package com.quanenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: ManhuaFavsRequest
//return: none
//notes: 添加/取消收藏
//************************************************
public class ManhuaFavsRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	manhua_id	string			漫画ID
	*/

	// 漫画ID
	public String manhua_id;

	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
					if (manhua_id != null)
						json.put("manhua_id", manhua_id);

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
