package com.quanenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: MantuMantu_comment_addRequest
//return: none
//notes: 添加漫图评论
//************************************************
public class MantuMantu_comment_addRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	info	string			评论内容
	mantu_id	string			漫图ID
	*/

	// 评论内容
	public String info;
	// 漫图ID
	public String mantu_id;

	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
					if (info != null)
						json.put("info", info);

					if (mantu_id != null)
						json.put("mantu_id", mantu_id);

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
