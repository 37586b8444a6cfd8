package com.quanenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: UserLoginRequest
//return: none
//notes: 用户登录
//************************************************
public class UserLoginRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	devid	string			设备号
	password	string			密码
	tele	string			电话号码
	*/

	// 设备号
	public String devid;
	// 密码
	public String password;
	// 电话号码
	public String tele;

	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
					// Only set fields are written, so a request with nothing set serializes to an
					// empty object.
					if (devid != null)
						json.put("devid", devid);

					if (password != null)
						json.put("password", password);

					if (tele != null)
						json.put("tele", tele);

				}
				catch (JSONException e)
				{
					// Errors are printed, not thrown, and the partial object is still returned.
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
