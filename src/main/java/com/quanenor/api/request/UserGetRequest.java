package com.quanenor.api.request;

import org.json.JSONObject;

//************************************************
//method: UserGetRequest
//return: none
//notes: 获取用户信息
//************************************************
public class UserGetRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	*/


	public static UserGetRequest instance;
	public static UserGetRequest getInstance(){
		if(instance == null){
			instance = new UserGetRequest();
		}
		return instance;
	}

	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		return json;
	}

	//toString()
	@Override
    public String toString() {
		return this.toJson().toString();
	}
}
