// Stand-in for the XG client host SDK: the game's role as it enters or levels up.
package com.syverio.client.api.entity;

public class RoleInfo {

	private String uid, serverId, serverName, roleId, roleName, roleLevel, roleVipLevel;

	public String getUid() { return uid; }
	public void setUid(String uid) { this.uid = uid; }
	public String getServerId() { return serverId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public String getRoleLevel() { return roleLevel; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public String getRoleVipLevel() { return roleVipLevel; }
	public void setRoleVipLevel(String roleVipLevel) { this.roleVipLevel = roleVipLevel; }
}
