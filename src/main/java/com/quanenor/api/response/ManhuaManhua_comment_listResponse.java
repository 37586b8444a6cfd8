/*
 * Reads the reply with a comic's comments. fromJson passes the "data" object to
 * ManhuaManhua_comment_listData and copies the result and status strings; toJson nests
 * data.toJson() beside them, and toString prints the result.
 */
package com.quanenor.api.response;

import com.quanenor.api.data.ManhuaManhua_comment_listData;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: ManhuaManhua_comment_listResponse
//return: ManhuaManhua_comment_listData Object
//notes: 获取漫画评论
//************************************************
public class ManhuaManhua_comment_listResponse{
	// 获取漫画评论的返回信息
	public ManhuaManhua_comment_listData data;
	// 成功返回
	public String result;
	// 成功状态
	public String status;

	//=========================== 构造方法 ===========================
	public ManhuaManhua_comment_listResponse(){}

	//通过json对象转换为本地javabean
	public ManhuaManhua_comment_listResponse(JSONObject json){

		fromJson(json);
	}

	//===========================常用方法===========================
	//json转对象
	public ManhuaManhua_comment_listResponse fromJson(JSONObject json){
		// A null input gives back null and leaves every field untouched; any other input refills
		// the fields and returns this.
		ManhuaManhua_comment_listResponse responseObj = null;
		if(json == null)
			return responseObj;

		responseObj = this;

		// Assigned on each non-null call, with null passed in when "data" is missing or not an
		// object, so data is never left null here.
		data = new ManhuaManhua_comment_listData(json.optJSONObject("data"));
		if (json.optString("result")!= null)
			result = json.optString("result");
		if (json.optString("status")!= null)
			status = json.optString("status");

		return responseObj;
	}

	//json再次转回json
	public JSONObject toJson(){

		// Each key is added only for a non-null field, so an object made with the no-argument
		// constructor serializes to {}.
		JSONObject json = new JSONObject();

		try {
					if (data != null)
						json.put("data", data.toJson());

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
