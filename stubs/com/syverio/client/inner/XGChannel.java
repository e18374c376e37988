// Stand-in for the XG client host SDK: the base of the channel plug-in that the host loads and calls.
package com.syverio.client.inner;

import android.app.Activity;
import android.content.Intent;

import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.callback.ShareCallBack;
import com.syverio.client.api.callback.UserCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.RoleInfo;
import com.syverio.client.api.entity.ShareInfo;

public abstract class XGChannel {

	/** Handed in by the host before onCreate. */
	public UserCallBack mUserCallBack;

	public abstract String getChannelId();

	public abstract boolean isMethodSupported(String methodName);

	public abstract void login(Activity activity, String userExtraData);

	public abstract void logout(Activity activity, String userExtraData);

	public abstract void switchAccount(Activity activity, String userExtraData);

	public abstract void pay(Activity activity, PayInfo payInfo, PayCallBack payCallBack);

	public abstract boolean share(Activity activity, ShareInfo shareInfo, ShareCallBack shareCallBack);

	public abstract void openUserCenter(Activity activity, String userExtraData);

	public abstract void onEnterGame(RoleInfo roleInfo);

	public abstract void onRoleLevelup(RoleInfo roleInfo);

	public abstract void onCreate(Activity activity);

	public abstract void onPause(Activity activity);

	public abstract void onResume(Activity activity);

	public abstract void onStop(Activity activity);

	public abstract void onDestroy(Activity activity);

	public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
