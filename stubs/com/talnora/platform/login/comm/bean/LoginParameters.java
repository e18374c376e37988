// Stand-in for the talnora SDK: the outcome of a sign-in.
package com.talnora.platform.login.comm.bean;

public class LoginParameters {

	private final String code, sign, fbId, loginType;
	private final long userId, timestamp;

	public LoginParameters(String code, long userId, String sign, String fbId, long timestamp, String loginType) {
		this.code = code;
		this.userId = userId;
		this.sign = sign;
		this.fbId = fbId;
		this.timestamp = timestamp;
		this.loginType = loginType;
	}

	public String getCode() { return code; }
	public long getUserId() { return userId; }
	public String getSign() { return sign; }
	public String getFbId() { return fbId; }
	public long getTimestamp() { return timestamp; }
	public String getLoginType() { return loginType; }
}
