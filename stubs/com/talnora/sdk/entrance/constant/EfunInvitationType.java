// Stand-in for the talnora SDK.
package com.talnora.sdk.entrance.constant;

public enum EfunInvitationType {
	EFUN_INVITE_FACEBOOK
}
