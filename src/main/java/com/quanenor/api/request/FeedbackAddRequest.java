package com.quanenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: FeedbackAddRequest
//return: none
//notes: 意见反馈添加
//************************************************
public class FeedbackAddRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	info	string			反馈内容
	tele	string			联系电话
	*/

	// 反馈内容
	public String info;
	// 联系电话
	public String tele;

	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
					if (info != null)
						json.put("info", info);

					if (tele != null)
						json.put("tele", tele);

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
