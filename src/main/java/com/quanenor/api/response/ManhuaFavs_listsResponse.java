/*
 * Converts the favourites list reply. fromJson hands the "data" object to ManhuaFavs_listsData and
 * copies result and status; toJson nests data.toJson() beside those two strings, and toString
 * prints that object.
 */
package com.quanenor.api.response;

import com.quanenor.api.data.ManhuaFavs_listsData;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: ManhuaFavs_listsResponse
//return: ManhuaFavs_listsData Object
//notes: 漫画收藏列表
//************************************************
public class ManhuaFavs_listsResponse{
	// 漫画收藏列表的返回信息
	public ManhuaFavs_listsData data;
	// 成功返回
	public String result;
	// 成功状态
	public String status;

	//=========================== 构造方法 ===========================
	public ManhuaFavs_listsResponse(){}

	//通过json对象转换为本地javabean
	public ManhuaFavs_listsResponse(JSONObject json){

		fromJson(json);
	}

	//===========================常用方法===========================
	//json转对象
	public ManhuaFavs_listsResponse fromJson(JSONObject json){
		// Null input gives null and no change; any other input refills this object and returns it.
		ManhuaFavs_listsResponse responseObj = null;
		if(json == null)
			return responseObj;

		responseObj = this;

		// optJSONObject returns null for a missing or non-object "data", and that null goes to the
		// ManhuaFavs_listsData constructor; a new instance is assigned either way.
		data = new ManhuaFavs_listsData(json.optJSONObject("data"));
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
						json.put("data", data.toJson());

					// result and status are never null after fromJson on a non-null input, since
					// optString turns a missing key into "".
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
