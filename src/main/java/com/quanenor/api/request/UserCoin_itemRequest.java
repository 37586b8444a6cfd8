package com.quanenor.api.request;

import org.json.JSONObject;

//************************************************
//method: UserCoin_itemRequest
//return: none
//notes: 获取可购买的摊币列表
//************************************************
public class UserCoin_itemRequest{
	/*
	请求参数说明:

	参数名		类型			说明

	*/


	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		// This request takes no parameters, so toJson always returns an empty object and toString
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
