// Stand-in for the talnora SDK: the role that the customer service page is opened for.
package com.talnora.sdk.entrance.entity;

public class EfunCustomerServiceEntity {

	public final String uid, serverId, serverName, roleId, roleName, roleLevel, vipLevel, remark;

	public EfunCustomerServiceEntity(String uid, String serverId, String serverName, String roleId, String roleName,
			String roleLevel, String vipLevel, String remark) {
		this.uid = uid;
		this.serverId = serverId;
		this.serverName = serverName;
		this.roleId = roleId;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.vipLevel = vipLevel;
		this.remark = remark;
	}
}
