// Stand-in for the XG client host SDK: the outcome of one payment as the game reads it.
package com.syverio.client.api.entity;

public class PayResult {

	private int code;
	private String gameTradeNo, xgTradeNo, msg;

	public PayResult(int code, String channelCode, String gameTradeNo, String xgTradeNo, String channelTradeNo, String msg) {
		this.code = code;
		this.gameTradeNo = gameTradeNo;
		this.xgTradeNo = xgTradeNo;
		this.msg = msg;
	}

	public int getCode() { return code; }
	public void setCode(int code) { this.code = code; }
	public String getMsg() { return msg; }
	public void setMsg(String msg) { this.msg = msg; }
	public String getGameTradeNo() { return gameTradeNo; }
	public String getXgTradeNo() { return xgTradeNo; }
}
