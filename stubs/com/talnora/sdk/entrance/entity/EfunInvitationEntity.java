// Stand-in for the talnora SDK: a social request (friends who play, or the user's profile).
package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.callback.EfunInviteCallBack;
import com.talnora.sdk.entrance.constant.EfunInvitationType;

public class EfunInvitationEntity {

	public int count;
	public EfunInviteCallBack callBack;

	public static EfunInvitationEntity getFriendsEntity(EfunInvitationType type, int count, String message, EfunInviteCallBack callBack) {
		EfunInvitationEntity entity = new EfunInvitationEntity();
		entity.count = count;
		entity.callBack = callBack;
		return entity;
	}

	public static EfunInvitationEntity getAuthorizeLoginEntity(EfunInvitationType type, int width, int height, EfunInviteCallBack callBack) {
		EfunInvitationEntity entity = new EfunInvitationEntity();
		entity.callBack = callBack;
		return entity;
	}
}
