// Stand-in for the talnora SDK: the outcome of a share.
package com.talnora.sdk.callback;

import android.os.Bundle;

public interface EfunShareCallback {

	void onShareSuccess(Bundle extras);

	void onShareFail(Bundle extras);
}
