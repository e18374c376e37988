// Stand-in for the talnora SDK: called when the sign-in ends.
package com.talnora.platform.login.comm.callback;

import com.talnora.platform.login.comm.bean.LoginParameters;

public interface OnEfunLoginListener {

	void onFinishLoginProcess(LoginParameters loginParameters);
}
