package com.quanenor.api.request;

import com.quanenor.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: MantuListsRequest
//return: none
//notes: 漫图列表
//************************************************
public class MantuListsRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	cate_id	string			分类ID
	keyword	string
	order	string
	pageParams	object			分页数据对象
	type	int				类型
	uid	int				用户ID
	*/

	// 分类ID
	public String cate_id;
	public String keyword;
	public String order;
	// 分页数据对象
	public PageParamsData pageParams;
	// 类型
	public String type;
	// 用户ID
	public String uid;

	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
					// Each field is added only when non-null, so an empty string is still sent as
					// a key.
					if (cate_id != null)
						json.put("cate_id", cate_id);

					if (keyword != null)
						json.put("keyword", keyword);

					if (order != null)
						json.put("order", order);

					// Paging goes in as a nested object under "pageParams".
					if (pageParams != null)
						json.put("pageParams", pageParams.toJson());

					if (type != null)
						json.put("type", type);

					if (uid != null)
						json.put("uid", uid);

				}
				catch (JSONException e)
				{
					// If a put fails, the object is returned with the keys added before it.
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
