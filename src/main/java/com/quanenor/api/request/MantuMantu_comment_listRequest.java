package com.quanenor.api.request;

import com.quanenor.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: MantuMantu_comment_listRequest
//return: none
//notes: 漫图评论列表
//************************************************
public class MantuMantu_comment_listRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	mantu_id	string			漫图ID
	pageParams	object			分页数据对象
	*/

	// 漫图ID
	public String mantu_id;
	// 分页数据对象
	public PageParamsData pageParams;

	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
					if (mantu_id != null)
						json.put("mantu_id", mantu_id);

					if (pageParams != null)
						json.put("pageParams", pageParams.toJson());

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
