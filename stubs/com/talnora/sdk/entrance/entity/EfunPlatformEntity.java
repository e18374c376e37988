// Stand-in for the talnora SDK: the role that the floating window is shown for.
package com.talnora.sdk.entrance.entity;

public class EfunPlatformEntity {

	public final String uid, roleLevel;

	public EfunPlatformEntity(String uid, String serverId, String roleId, String roleName, String roleLevel, String remark) {
		this.uid = uid;
		this.roleLevel = roleLevel;
	}
}
