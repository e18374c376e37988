// Stand-in for the XG client host SDK: how the channel reports init, login and logout to the game.
package com.syverio.client.api.callback;

public interface UserCallBack {

	void onInitSuccess(int code, String msg, String channelData);

	void onLoginSuccess(int code, String authInfo);

	void onLoginCancel(int code, String msg);

	void onLoginFail(int code, String msg, String channelData);

	void onLogoutFinish(int code, String msg);
}
