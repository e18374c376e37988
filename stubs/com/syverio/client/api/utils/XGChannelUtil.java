// Stand-in for the XG client host SDK: the channel's plans, from the XG settings.
package com.syverio.client.api.utils;

public class XGChannelUtil {

	public static String getLoginPlanId() {
		return XGInfo.getValue("loginPlanId");
	}

	public static String getPayPlanIdByChannelId(String channelId) {
		return XGInfo.getValue("payPlanId." + channelId);
	}

	public static boolean isLoginChannel(String channelId) {
		return channelId.equals(XGInfo.getValue("loginChannel"));
	}
}
