// Stand-in for the talnora SDK: the outcome of a phone binding call.
package com.talnora.sdk.callback;

public interface EfunBindCallback {

	void onBindResult(int status, String msg);
}
