package com.quanenor.api.request;

import org.json.JSONObject;

//************************************************
//method: PublicSettingsRequest
//return: none
//notes: 获取用户设置
//************************************************
public class PublicSettingsRequest{
	/*
	请求参数说明:

	参数名		类型			说明

	*/


	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		// No parameters are defined, so this is always an empty object and toString gives "{}".
		JSONObject json = new JSONObject();

		return json;
	}

	//toString()
	@Override
    public String toString() {
		return this.toJson().toString();
	}
}
