/*
 * Maps a user record of thirty-seven keys between public String fields and an org.json JSONObject,
 * one field per key with the same name. The JSONObject constructor runs fromJson, which copies
 * each key into its field and returns this; toJson builds a new object from the fields that are
 * not null, and toString prints it. Both directions use the same key set, so fromJson followed by
 * toJson writes back all thirty-seven keys, absent ones included as "".
 */
package com.quanenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTable {
	/**
	 * All values are held as text, numbers included; optString turns a JSON number such as 100
	 * into "100".
	 */
	public String abst;
	public String address;
	public String area;
	public String area_id;
	public String birthday;
	public String city;
	public String city_id;
	public String email;
	public String id;
	public String img;
	public String invite_u1;
	public String invite_u2;
	public String invite_u3;
	public String invite_uid;
	public String is_weixin_bind;
	public String last_ip;
	public String last_os;
	public String last_time;
	public String level_id;
	public String openid;
	/**
	 * toJson writes password and token like any other field, so they appear in toString output
	 * whenever they are set.
	 */
	public String password;
	public String province;
	public String province_id;
	public String reg_ip;
	public String reg_os;
	public String reg_time;
	public String reg_type;
	public String score;
	public String sex;
	public String status;
	public String tele;
	public String token;
	public String username;
	public String vip_edate;
	public String vip_sdate;
	public String vip_status;
	public String weixin;
	
	/**
	 * All fields start null, so toJson on this instance returns an empty object.
	 */
	public UserTable() {
	};
	
	/**
	 * fromJson returns null for a null argument, but that result is discarded here, so the new
	 * instance just keeps all fields null.
	 */
	public UserTable(JSONObject userTable) {
		fromJson(userTable);
	};
	
	public UserTable fromJson(JSONObject userTable) {
		// A null input returns null and changes nothing; fields set earlier keep their values.
		if (userTable == null)
			return null;
			// optString returns "" when the key is absent, so the field is assigned either way;
			// the same holds for every key below.
			if(userTable.optString("abst")!=null)
				abst = userTable.optString("abst") ;
			if(userTable.optString("address")!=null)
				address = userTable.optString("address") ;
			if(userTable.optString("area")!=null)
				area = userTable.optString("area") ;
			if(userTable.optString("area_id")!=null)
				area_id = userTable.optString("area_id") ;
			if(userTable.optString("birthday")!=null)
				birthday = userTable.optString("birthday") ;
			if(userTable.optString("city")!=null)
				city = userTable.optString("city") ;
			if(userTable.optString("city_id")!=null)
				city_id = userTable.optString("city_id") ;
			if(userTable.optString("email")!=null)
				email = userTable.optString("email") ;
			if(userTable.optString("id")!=null)
				id = userTable.optString("id") ;
			if(userTable.optString("img")!=null)
				img = userTable.optString("img") ;
			if(userTable.optString("invite_u1")!=null)
				invite_u1 = userTable.optString("invite_u1") ;
			if(userTable.optString("invite_u2")!=null)
				invite_u2 = userTable.optString("invite_u2") ;
			if(userTable.optString("invite_u3")!=null)
				invite_u3 = userTable.optString("invite_u3") ;
			if(userTable.optString("invite_uid")!=null)
				invite_uid = userTable.optString("invite_uid") ;
			if(userTable.optString("is_weixin_bind")!=null)
				is_weixin_bind = userTable.optString("is_weixin_bind") ;
			if(userTable.optString("last_ip")!=null)
				last_ip = userTable.optString("last_ip") ;
			if(userTable.optString("last_os")!=null)
				last_os = userTable.optString("last_os") ;
			if(userTable.optString("last_time")!=null)
				last_time = userTable.optString("last_time") ;
			if(userTable.optString("level_id")!=null)
				level_id = userTable.optString("level_id") ;
			if(userTable.optString("openid")!=null)
				openid = userTable.optString("openid") ;
			// For example, parsing {"username":"a"} sets username to "a" and password, like every
			// other absent key, to "".
			if(userTable.optString("password")!=null)
				password = userTable.optString("password") ;
			if(userTable.optString("province")!=null)
				province = userTable.optString("province") ;
			if(userTable.optString("province_id")!=null)
				province_id = userTable.optString("province_id") ;
			if(userTable.optString("reg_ip")!=null)
				reg_ip = userTable.optString("reg_ip") ;
			if(userTable.optString("reg_os")!=null)
				reg_os = userTable.optString("reg_os") ;
			if(userTable.optString("reg_time")!=null)
				reg_time = userTable.optString("reg_time") ;
			if(userTable.optString("reg_type")!=null)
				reg_type = userTable.optString("reg_type") ;
			if(userTable.optString("score")!=null)
				score = userTable.optString("score") ;
			if(userTable.optString("sex")!=null)
				sex = userTable.optString("sex") ;
			if(userTable.optString("status")!=null)
				status = userTable.optString("status") ;
			if(userTable.optString("tele")!=null)
				tele = userTable.optString("tele") ;
			if(userTable.optString("token")!=null)
				token = userTable.optString("token") ;
			if(userTable.optString("username")!=null)
				username = userTable.optString("username") ;
			if(userTable.optString("vip_edate")!=null)
				vip_edate = userTable.optString("vip_edate") ;
			if(userTable.optString("vip_sdate")!=null)
				vip_sdate = userTable.optString("vip_sdate") ;
			if(userTable.optString("vip_status")!=null)
				vip_status = userTable.optString("vip_status") ;
			if(userTable.optString("weixin")!=null)
				weixin = userTable.optString("weixin") ;
			// Returning this allows new UserTable().fromJson(obj), which is equivalent to the
			// JSONObject constructor.
			return this;
	}
	
	public JSONObject toJson() {
		JSONObject userTable;
		userTable = new JSONObject();
		try {
			// A field is skipped only when null; "" values from fromJson are written back
			// unchanged.
			if(abst!=null)
				userTable.put("abst", abst);
			if(address!=null)
				userTable.put("address", address);
			if(area!=null)
				userTable.put("area", area);
			if(area_id!=null)
				userTable.put("area_id", area_id);
			if(birthday!=null)
				userTable.put("birthday", birthday);
			if(city!=null)
				userTable.put("city", city);
			if(city_id!=null)
				userTable.put("city_id", city_id);
			if(email!=null)
				userTable.put("email", email);
			if(id!=null)
				userTable.put("id", id);
			if(img!=null)
				userTable.put("img", img);
			if(invite_u1!=null)
				userTable.put("invite_u1", invite_u1);
			if(invite_u2!=null)
				userTable.put("invite_u2", invite_u2);
			if(invite_u3!=null)
				userTable.put("invite_u3", invite_u3);
			if(invite_uid!=null)
				userTable.put("invite_uid", invite_uid);
			if(is_weixin_bind!=null)
				userTable.put("is_weixin_bind", is_weixin_bind);
			if(last_ip!=null)
				userTable.put("last_ip", last_ip);
			if(last_os!=null)
				userTable.put("last_os", last_os);
			if(last_time!=null)
				userTable.put("last_time", last_time);
			if(level_id!=null)
				userTable.put("level_id", level_id);
			if(openid!=null)
				userTable.put("openid", openid);
			// The stored password string is copied into the output as is.
			if(password!=null)
				userTable.put("password", password);
			if(province!=null)
				userTable.put("province", province);
			if(province_id!=null)
				userTable.put("province_id", province_id);
			if(reg_ip!=null)
				userTable.put("reg_ip", reg_ip);
			if(reg_os!=null)
				userTable.put("reg_os", reg_os);
			if(reg_time!=null)
				userTable.put("reg_time", reg_time);
			if(reg_type!=null)
				userTable.put("reg_type", reg_type);
			if(score!=null)
				userTable.put("score", score);
			if(sex!=null)
				userTable.put("sex", sex);
			if(status!=null)
				userTable.put("status", status);
			if(tele!=null)
				userTable.put("tele", tele);
			if(token!=null)
				userTable.put("token", token);
			if(username!=null)
				userTable.put("username", username);
			if(vip_edate!=null)
				userTable.put("vip_edate", vip_edate);
			if(vip_sdate!=null)
				userTable.put("vip_sdate", vip_sdate);
			if(vip_status!=null)
				userTable.put("vip_status", vip_status);
			if(weixin!=null)
				userTable.put("weixin", weixin);	
		} catch (JSONException e) {
			// The exception is printed and not rethrown, so the caller cannot tell a partial
			// object from a complete one.
			e.printStackTrace();
		}
		return userTable;
	}

	public String toString() {
		// The JSON text is rebuilt on each call, so it shows the fields as they are at call time.
		JSONObject json = toJson();
		return json.toString();
	}

}
