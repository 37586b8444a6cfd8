package com.quanenor.api.request;

import com.quanenor.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: ManhuaFavs_listsRequest
//return: none
//notes: 收藏列表
//************************************************
public class ManhuaFavs_listsRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	pageParams	object			分页数据对象
	*/

	// 分页数据对象
	public PageParamsData pageParams;

	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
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
