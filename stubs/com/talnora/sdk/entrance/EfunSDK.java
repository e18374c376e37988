// Stand-in for the talnora SDK (sign-in, billing, share, social, customer service, floating window):
// it answers from what a run gave it, and keeps what each call was last given in received.
package com.talnora.sdk.entrance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.sdk.entrance.constant.EfunLanguageEnum;
import com.talnora.sdk.entrance.entity.EfunBindEntity;
import com.talnora.sdk.entrance.entity.EfunCustomerServiceEntity;
import com.talnora.sdk.entrance.entity.EfunInvitationEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunSocialUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EfunSDK {

	private static final EfunSDK instance = new EfunSDK();

	/** The account that the sign-in page answers with; none given, the user closes the page (1101). */
	public LoginParameters signIn = new LoginParameters("1101", 0, null, null, 0, null);
	/** Billing answers unpaid; only a test sets this. */
	public boolean paid;
	public final Set<String> boundPhoneUserIds = new HashSet<>();
	public ArrayList<EfunSocialUserInfo> playingFriends;
	public EfunSocialUserInfo profile;
	/** What each call was last given, by method name. */
	public final Map<String, Object> received = new HashMap<>();

	public static EfunSDK getInstance() {
		return instance;
	}

	public void efunSetLanguage(Activity activity, EfunLanguageEnum language) {
		received.put("efunSetLanguage", language);
	}

	public void initial(Activity activity) {
		received.put("initial", activity);
	}

	public void efunLogin(Activity activity, EfunLoginEntity entity) {
		entity.listener.onFinishLoginProcess(signIn);
	}

	public void efunLogout(Activity activity, Object logoutCallBack) {
		received.put("efunLogout", activity);
	}

	public void efunPay(Activity activity, EfunPayEntity entity) {
		received.put("efunPay", entity);
		if (paid) {
			entity.callBack.onPaySuccess(new Bundle());
		} else {
			entity.callBack.onPayFailure(new Bundle());
		}
	}

	public void efunShare(Activity activity, EfunShareEntity entity) {
		if (!TextUtils.isEmpty(entity.linkUrl) || entity.pictures != null && entity.pictures[0] != null) {
			entity.callback.onShareSuccess(new Bundle());
		} else {
			entity.callback.onShareFail(new Bundle());
		}
	}

	public void efunBind(Activity activity, EfunBindEntity entity) {
		if (entity.bindType == EfunBindEntity.EfunBindingType.CHECK_PHONE_BINDING_STATE) {
			entity.callback.onBindResult(boundPhoneUserIds.contains(entity.userId) ? 1 : 0, "");
		} else {
			entity.callback.onBindResult(3, "closed");
		}
	}

	public void fetchPlayingFriends(Activity activity, EfunInvitationEntity entity) {
		Bundle bundle = state(playingFriends != null);
		if (playingFriends != null) {
			int count = Math.min(entity.count, playingFriends.size());
			bundle.putParcelableArrayList("TYPE_FRIEND_LIST", new ArrayList<>(playingFriends.subList(0, count)));
		}
		entity.callBack.onResult(bundle);
	}

	public void authorizeLogin(Activity activity, EfunInvitationEntity entity) {
		Bundle bundle = state(profile != null);
		bundle.putParcelable("TYPE_AUTHORIZE_INFO", profile);
		entity.callBack.onResult(bundle);
	}

	private static Bundle state(boolean success) {
		Bundle bundle = new Bundle();
		bundle.putString("TYPE_STATE", success ? "STATE_SUCCESS" : "STATE_FAIL");
		return bundle;
	}

	public void efunShowPlatform(Activity activity, EfunPlatformEntity entity) {
		received.put("efunShowPlatform", entity);
	}

	public void efunDestoryPlatform(Activity activity) {
		received.put("efunDestoryPlatform", received.get("efunShowPlatform"));
	}

	public void efunCustomerService(Activity activity, EfunCustomerServiceEntity entity) {
		received.put("efunCustomerService", entity);
	}

	public void onPause(Activity activity) {
		received.put("onPause", activity);
	}

	public void onResume(Activity activity) {
		received.put("onResume", activity);
	}

	public void onStop(Activity activity) {
		received.put("onStop", activity);
	}

	public void onDestroy(Activity activity) {
		received.put("onDestroy", activity);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		received.put("onActivityResult", data);
	}
}
