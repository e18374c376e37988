// Stand-in for the talnora SDK: a sign-in request.
package com.talnora.sdk.entrance.entity;

import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

public class EfunLoginEntity {

	public final OnEfunLoginListener listener;

	public EfunLoginEntity(OnEfunLoginListener listener) {
		this.listener = listener;
	}
}
