package com.quanenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: UserResetPasswordRequest
//return: none
//notes: 修改密码
//************************************************
public class UserResetPasswordRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	newpassword	string			新密码
	oldpassword	string			旧密码
	tele	string			电话号码
	type	int				重置类型
	*/

	// 新密码
	public String newpassword;
	// 旧密码
	public String oldpassword;
	// 电话号码
	public String tele;
	// 重置类型
	public String type;

	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
					// Each of the four fields is written only when non-null, so oldpassword can be
					// left unset and is then absent from the JSON.
					if (newpassword != null)
						json.put("newpassword", newpassword);

					if (oldpassword != null)
						json.put("oldpassword", oldpassword);

					if (tele != null)
						json.put("tele", tele);

					if (type != null)
						json.put("type", type);

				}
				catch (JSONException e)
				{
					// Errors are only printed, and callers still get the object.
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
