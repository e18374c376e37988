// Stand-in for the talnora SDK: the role that the customer service page is opened for.
package com.talnora.sdk.entrance.entity;

public class EfunCustomerServiceEntity {

	public final String uid, serverName, roleLevel;

	public EfunCustomerServiceEntity(String uid, String serverId, String serverName, String roleId, String roleName,
			String roleLevel, String vipLevel, String remark) {
		this.uid = uid;
		this.serverName = serverName;
		this.roleLevel = roleLevel;
	}
}
