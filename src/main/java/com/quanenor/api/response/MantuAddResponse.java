/*
 * Holds the reply to adding a picture set, with data, result and status as strings. Callers reach
 * one shared instance through getInstance, fill it with fromJson, and read it back through toJson
 * or toString.
 */
package com.quanenor.api.response;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: MantuAddResponse
//return: String Object
//notes: 添加漫图
//************************************************
public class MantuAddResponse{
	// 添加漫图的返回信息
	public String data;
	// 成功返回
	public String result;
	// 成功状态
	public String status;

	/**
	 * One static instance shared by every caller of getInstance, so each fromJson on it overwrites
	 * the values all holders see.
	 */
	public static MantuAddResponse instance;
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static MantuAddResponse getInstance(){
		if(instance == null){
			instance = new MantuAddResponse();
		}
		return instance;
	}

	//===========================常用方法===========================
	//json转对象
	public MantuAddResponse fromJson(JSONObject json){
		// A null input returns null and leaves the shared fields untouched; otherwise "" stands in
		// for each missing key.
		MantuAddResponse responseObj = null;
		if(json == null)
			return responseObj;

		responseObj = this;

		if (json.optString("data")!= null)
			data = json.optString("data");
		if (json.optString("result")!= null)
			result = json.optString("result");
		if (json.optString("status")!= null)
			status = json.optString("status");

		return responseObj;
	}

	//json再次转回json
	public JSONObject toJson(){

		JSONObject json = new JSONObject();

		try {
					if (data != null)
						json.put("data",data);

					if (result != null)
						json.put("result", result);

					if (status != null)
						json.put("status", status);

				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
		return json;
	}

	//===========================重载常用方法===========================
	//toString()重载输出
	@Override
    public String toString() {
		return this.toJson().toString();
	}
}
