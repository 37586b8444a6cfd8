/*
 * Maps a JSON object holding an array of coin item records plus a point string onto a list of
 * Coin_itemTable objects, and back. fromJson walks coin_item_list, letting each Coin_itemTable
 * parse its own element, then reads point. toJson reverses this, asking each item for its own
 * JSON.
 */
package com.quanenor.api.data;

import com.quanenor.api.table.Coin_itemTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**  
 * @Title:  UserCoin_itemData.java   
 */
public class UserCoin_itemData {
		
	    /**商品列表*/
	    public ArrayList<Coin_itemTable> coin_item_list =new ArrayList<Coin_itemTable>();
	    /**提示*/
	    public String point;
		
		public UserCoin_itemData() {
		}
		
		public UserCoin_itemData(JSONObject json) {
			fromJson(json);
		}
		
		/**
		 * 从JSONObject对象中解析数据
		 * @param json
		 * @return
		 */
		public UserCoin_itemData fromJson(JSONObject json) {
			if (null == json) {
				return null;
			}
	        JSONArray coin_item_listJsonArray = json.optJSONArray("coin_item_list");
	        try {
	        	// A missing or non-array coin_item_list leaves the list unchanged. fromJson never
	        	// clears the list, so calling it twice on the same object appends the items again.
	        	if(null != coin_item_listJsonArray){
		            for (int i = 0; i < coin_item_listJsonArray.length(); i++) {
		                // getJSONObject throws when an element is not an object, which ends the
		                // loop. Items already added stay in the list, and point is still read
		                // below.
		                JSONObject subItemJson = coin_item_listJsonArray.getJSONObject(i);
		                Coin_itemTable subItem = new Coin_itemTable();
		                subItem.fromJson(subItemJson);
		                coin_item_list.add(subItem);
		            }
	        	}
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        if(json.optString("point")!= null){
	        	this.point =json.optString("point");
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
	     	JSONArray combineJSONArray_coin_item_list = new JSONArray();
	     	for (int i = 0; i < coin_item_list.size(); i++) {
	     		combineJSONArray_coin_item_list.put(coin_item_list.get(i).toJson());
	     	}
	     	// The array key is always written, as an empty array when the list is empty.
	     	json.put("coin_item_list", combineJSONArray_coin_item_list);
	        	if(this.point != null){
	        		json.put("point", this.point);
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
