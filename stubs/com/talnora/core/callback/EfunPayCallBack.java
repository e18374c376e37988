// Stand-in for the talnora SDK: the outcome of a payment.
package com.talnora.core.callback;

import android.os.Bundle;

public interface EfunPayCallBack {

	void onPaySuccess(Bundle bundle);

	void onPayFailure(Bundle bundle);
}
