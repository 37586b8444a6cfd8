package com.quanenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: SmsSend_verify_codeRequest
//return: none
//notes: 发送sms验证码
//************************************************
public class SmsSend_verify_codeRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	tele	string			电话号码
	type	int			验证码类型
	*/

	// 电话号码
	public String tele;
	// 验证码类型
	public String type;

	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
					if (tele != null)
						json.put("tele", tele);

					if (type != null)
						json.put("type", type);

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
