/*
 * Holds one API reply whose payload is a MantuMantu_comment_listData, and converts it both ways
 * with org.json. fromJson fills the three public fields from a reply object, toJson rebuilds an
 * object from whichever fields are non-null, and toString prints that rebuilt object.
 */
package com.quanenor.api.response;

import com.quanenor.api.data.MantuMantu_comment_listData;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: MantuMantu_comment_listResponse
//return: MantuMantu_comment_listData Object
//notes: 漫图评论列表
//************************************************
public class MantuMantu_comment_listResponse{
	// 漫图评论列表的返回信息
	public MantuMantu_comment_listData data;
	// 成功返回
	public String result;
	// 成功状态
	public String status;

	//=========================== 构造方法 ===========================
	public MantuMantu_comment_listResponse(){}

	//通过json对象转换为本地javabean
	public MantuMantu_comment_listResponse(JSONObject json){

		fromJson(json);
	}

	//===========================常用方法===========================
	//json转对象
	public MantuMantu_comment_listResponse fromJson(JSONObject json){
		MantuMantu_comment_listResponse responseObj = null;
		// A null input returns null and leaves every field as it was; the JSON constructor ignores
		// this return value.
		if(json == null)
			return responseObj;

		responseObj = this;

		// data is replaced on every non-null call, even when the key is absent, because
		// optJSONObject then passes null to the data constructor.
		data = new MantuMantu_comment_listData(json.optJSONObject("data"));
		// optString gives an empty string, never null, for a missing key, so this check always
		// passes and result is always overwritten.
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
					// Null fields are left out instead of written as JSON null, so they vanish
					// from the output.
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
