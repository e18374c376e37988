// Stand-in for the XG client host SDK and its order server (a plain stand-in): each order is created here, with new numbers.
package com.syverio.client.core.service;

import android.app.Activity;

import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.core.entity.CreateOrderResponse;

import java.util.UUID;

public class OrderService {

	public static void createOrder(String channelId, String planId, Activity activity, String gameId, PayInfo payInfo,
			OrderCallBack orderCallBack, PayCallBack payCallBack) {
		String tradeNo = "XG" + UUID.randomUUID().toString().replace("-", "");
		orderCallBack.onOrderCreated(payInfo, new CreateOrderResponse(tradeNo, UUID.randomUUID().toString()));
	}
}
