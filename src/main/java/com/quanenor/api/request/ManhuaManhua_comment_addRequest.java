package com.quanenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: ManhuaManhua_comment_addRequest
//return: none
//notes: 漫画评论添加
//************************************************
public class ManhuaManhua_comment_addRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	info	string			评论内容
	manhua_id	string			漫画ID
	*/

	// 评论内容
	public String info;
	// 漫画ID
	public String manhua_id;

	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
					if (info != null)
						json.put("info", info);

					if (manhua_id != null)
						json.put("manhua_id", manhua_id);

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
