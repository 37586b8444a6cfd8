package com.quanenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

//************************************************
//method: CoinPayRequest
//return: none
//notes: 购买摊币物品
//************************************************
public class CoinPayRequest{
	/*
	请求参数说明:

	参数名		类型			说明
	book_id	string			漫画ID
	debug	int				debug参数
	id		int				物品ID
	pays	int				价格
	*/

	// 漫画ID
	public String book_id;
	// debug参数
	public String debug;
	// 物品ID
	public String id;
	// 价格
	public String pays;

	//=======================重载常用方法===========================
	//toJson()
	public JSONObject toJson(){

		// Only non-null fields become keys, so an unset field is left out of the request rather
		// than sent as null.
		JSONObject json = new JSONObject();

		try {
					if (book_id != null)
						json.put("book_id", book_id);

					if (debug != null)
						json.put("debug", debug);

					if (id != null)
						json.put("id", id);

					if (pays != null)
						json.put("pays", pays);

				}
				catch (JSONException e)
				{
					// The error is only printed, and the keys added before it are still returned.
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
