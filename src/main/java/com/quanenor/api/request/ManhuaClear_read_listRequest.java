package com.quanenor.api.request;

import org.json.JSONObject;

//************************************************
//method: ManhuaClear_read_listRequest
//return: none
//notes: 清空阅读历史记录
//************************************************
public class ManhuaClear_read_listRequest{
	/*
	请求参数说明:

	参数名		类型			说明

	*/


	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		// This request has no parameters, so toJson always returns an empty object and toString
		// gives "{}".
		JSONObject json = new JSONObject();

		return json;
	}

	//toString()
	@Override
    public String toString() {
		return this.toJson().toString();
	}
}
