package com.quanenor.api.request;

import com.quanenor.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: ManhuaListsRequest
//return: none
//notes: 漫画列表
//************************************************
public class ManhuaListsRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	cate_id	int				分类ID
	keyword	string
	order	string			剧情
	pageParams	object			分页数据对象
	*/

	// 分类ID
	public String cate_id;
	public String keyword;
	// 剧情
	public String order;
	// 分页数据对象
	public PageParamsData pageParams;

	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
					// Null fields are skipped, so the server only sees the filters that were set.
					if (cate_id != null)
						json.put("cate_id", cate_id);

					if (keyword != null)
						json.put("keyword", keyword);

					if (order != null)
						json.put("order", order);

					// Paging is nested as its own object under "pageParams" rather than merged
					// into this one.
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
