// Stand-in for the XG client host SDK: the XG order server's answer to an order.
package com.syverio.client.core.entity;

public class CreateOrderResponse {

	private final String tradeNo;
	private final Data data;

	public CreateOrderResponse(String tradeNo, String prepayId) {
		this.tradeNo = tradeNo;
		this.data = new Data(prepayId);
	}

	public String getTradeNo() { return tradeNo; }
	public Data getData() { return data; }

	public static class Data {
		private final String prepayId;

		Data(String prepayId) { this.prepayId = prepayId; }

		public String getPrepayId() { return prepayId; }
	}
}
