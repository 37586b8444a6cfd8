package com.quanenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: Mantu_imgAddRequest
//return: none
//notes: 添加漫图图片
//************************************************
public class Mantu_imgAddRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	img		object			图片地址
	mantu_id	string			漫图ID
	*/

	// 图片地址
	public String img;
	// 漫图ID
	public String mantu_id;

	/**
	 * There is one shared instance, so fields set by an earlier caller stay for the next caller
	 * unless overwritten.
	 */
	public static Mantu_imgAddRequest instance;
	public static Mantu_imgAddRequest getInstance(){
		// It is created on the first call, and every later call returns the same object.
		if(instance == null){
			instance = new Mantu_imgAddRequest();
		}
		return instance;
	}
	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
					if (img != null)
						json.put("img", img);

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
