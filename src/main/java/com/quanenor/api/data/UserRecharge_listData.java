/*
 * Turns a paged recharge-history JSON payload into a list of CoinTable records, a PageInfoData and
 * a user_score string, and back again. fromJson fills the list element by element through
 * CoinTable.fromJson, then builds the page info and reads the score. toJson emits the list, then
 * the page info and score when they are set.
 */
package com.quanenor.api.data;

import com.quanenor.api.table.CoinTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**  
 * @Title:  UserRecharge_listData.java   
 */
public class UserRecharge_listData {
		
	    /**列表*/
	    public ArrayList<CoinTable> list =new ArrayList<CoinTable>();
	    /**页数信息*/
	    public PageInfoData pageInfo;
	    /**用户积分*/
	    public String user_score;
		
		public UserRecharge_listData() {
		}
		
		public UserRecharge_listData(JSONObject json) {
			fromJson(json);
		}
		
		/**
		 * 从JSONObject对象中解析数据
		 * @param json
		 * @return
		 */
		public UserRecharge_listData fromJson(JSONObject json) {
			if (null == json) {
				return null;
			}
	        JSONArray listJsonArray = json.optJSONArray("list");
	        try {
	        	// An absent list key adds nothing, and entries already in the list are kept rather
	        	// than cleared.
	        	if(null != listJsonArray){
		            for (int i = 0; i < listJsonArray.length(); i++) {
		                JSONObject subItemJson = listJsonArray.getJSONObject(i);
		                CoinTable subItem = new CoinTable();
		                subItem.fromJson(subItemJson);
		                list.add(subItem);
		            }
	        	}
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        // optJSONObject yields null when pageInfo is absent or is not an object, yet a
	        // PageInfoData is still constructed. After fromJson, pageInfo is therefore non-null,
	        // and toJson writes a pageInfo key.
	        this.pageInfo = new PageInfoData( json.optJSONObject("pageInfo") );
	        if(json.optString("user_score")!= null){
	        	this.user_score =json.optString("user_score");
	        }

			return this;
		}
		/**
		 * 将当前对象转换成JSONObject对象，以便于传送
		 * @return
		 */
		public JSONObject toJson() {
			JSONObject json = new JSONObject();
			try {
	     	JSONArray combineJSONArray_list = new JSONArray();
	     	for (int i = 0; i < list.size(); i++) {
	     		combineJSONArray_list.put(list.get(i).toJson());
	     	}
	     	json.put("list", combineJSONArray_list);
	        	if(this.pageInfo != null){
	        		json.put("pageInfo", this.pageInfo.toJson());
	        	}
	        	if(this.user_score != null){
	        		json.put("user_score", this.user_score);
	        	}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return json;
		}
		
		@Override
		public String toString() {
			return toJson().toString();
		}
	}
