// Stand-in for the talnora SDK: the role that the floating window is shown for.
package com.talnora.sdk.entrance.entity;

public class EfunPlatformEntity {

	public final String uid, serverId, roleId, roleName, roleLevel, remark;

	public EfunPlatformEntity(String uid, String serverId, String roleId, String roleName, String roleLevel, String remark) {
		this.uid = uid;
		this.serverId = serverId;
		this.roleId = roleId;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.remark = remark;
	}
}
