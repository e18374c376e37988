// Stand-in for the talnora SDK: a phone binding request.
package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.callback.EfunBindCallback;

public class EfunBindEntity {

	public enum EfunBindingType { CHECK_PHONE_BINDING_STATE, BIND_PHONE }

	public EfunBindingType bindType;
	public String userId;
	public EfunBindCallback callback;

	public static class Builder {
		private final EfunBindEntity entity = new EfunBindEntity();

		public Builder bindType(EfunBindingType bindType) { entity.bindType = bindType; return this; }
		public Builder userId(String userId) { entity.userId = userId; return this; }
		public Builder roleInfo(String roleId, String serverId) { return this; }
		public Builder callback(EfunBindCallback callback) { entity.callback = callback; return this; }
		public EfunBindEntity build() { return entity; }
	}
}
