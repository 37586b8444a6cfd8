package com.quanenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: UserRegisterRequest
//return: none
//notes: 用户注册
//************************************************
public class UserRegisterRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	devid	string			设备号
	password	string			密码
	tele	string			电话号码
	verify_code	string			验证码
	*/

	// 设备号
	public String devid;
	// 密码
	public String password;
	// 电话号码
	public String tele;
	// 验证码
	public String verify_code;

	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
					if (devid != null)
						json.put("devid", devid);

					if (password != null)
						json.put("password", password);

					if (tele != null)
						json.put("tele", tele);

					if (verify_code != null)
						json.put("verify_code", verify_code);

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
