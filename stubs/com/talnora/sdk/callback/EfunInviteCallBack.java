// Stand-in for the talnora SDK: the outcome of a social call, as a Bundle.
package com.talnora.sdk.callback;

import android.os.Bundle;

public interface EfunInviteCallBack {

	void onResult(Bundle bundle);
}
