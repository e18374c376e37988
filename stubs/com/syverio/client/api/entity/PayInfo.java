// Stand-in for the XG client host SDK: what the game asks to pay.
package com.syverio.client.api.entity;

public class PayInfo {

	private String uid, serverId, roleId, roleName, roleLevel, gameTradeNo;
	private int payAmount;

	public String getUid() { return uid; }
	public void setUid(String uid) { this.uid = uid; }
	public String getServerId() { return serverId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public String getRoleLevel() { return roleLevel; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public String getGameTradeNo() { return gameTradeNo; }
	public void setGameTradeNo(String gameTradeNo) { this.gameTradeNo = gameTradeNo; }
	public int getPayAmount() { return payAmount; }
	public void setPayAmount(int payAmount) { this.payAmount = payAmount; }
}
