// Stand-in for the XG client host SDK: the login's auth info, which the game hands its server.
package com.syverio.client.core.service;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class AuthService {

	public static String authInfo(String channelId, String planId, String sign, String uid, String channelUid, String timestamp) {
		Map<String, String> info = new LinkedHashMap<>();
		info.put("channelId", channelId);
		info.put("planId", planId);
		info.put("sign", sign);
		info.put("uid", uid);
		info.put("channelUid", channelUid);
		info.put("timestamp", timestamp);
		return new JSONObject(info).toString();
	}
}
