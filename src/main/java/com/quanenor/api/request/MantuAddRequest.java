package com.quanenor.api.request;

import com.quanenor.api.table.MantuTable;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: MantuAddRequest
//return: none
//notes: 发布漫图
//************************************************
public class MantuAddRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	mantu	object			漫图对象
	*/

	// 漫图对象
	public MantuTable mantu;

	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
					if (mantu != null)
						json.put("mantu", mantu.toJson());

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
