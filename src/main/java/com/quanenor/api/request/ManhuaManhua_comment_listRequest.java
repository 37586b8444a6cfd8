package com.quanenor.api.request;

import com.quanenor.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: ManhuaManhua_comment_listRequest
//return: none
//notes: 漫画评论列表
//************************************************
public class ManhuaManhua_comment_listRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	manhua_id	string			漫画ID
	pageParams	object			分页数据对象
	type	int			类型
	*/

	// 漫画ID
	public String manhua_id;
	// 分页数据对象
	public PageParamsData pageParams;
	// 类型
	public String type;

	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
					if (manhua_id != null)
						json.put("manhua_id", manhua_id);

					if (pageParams != null)
						json.put("pageParams", pageParams.toJson());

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
