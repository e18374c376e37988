/*
 * Maps EfunSocialUserInfo entities to JSON for the generic callbacks. Each user becomes
 * {"id","name","pictureUrl"}, and getPlayingFriends puts one such object per friend, in list
 * order, into a JSONArray; an empty list gives [].
 */
package com.syverio.client.efun.impl;

import com.talnora.sdk.entrance.entity.EfunSocialUserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Turns the Efun SDK's social entities into the JSON that the XG generic callbacks hand to the game.
 */
public class ParamsPraseUtils {

	public static JSONArray getPlayingFriends(List<EfunSocialUserInfo> friends) {
		JSONArray jsonArray = new JSONArray();
		for (EfunSocialUserInfo friend : friends) {
			jsonArray.put(getUserProfile(friend));
		}
		return jsonArray;
	}

	public static JSONObject getUserProfile(EfunSocialUserInfo userInfo) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("id", userInfo.getUserId());
			jsonObject.put("name", userInfo.getName());
			jsonObject.put("pictureUrl", userInfo.getPictureUrl());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
