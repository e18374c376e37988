// Stand-in for the XG client host SDK: the outcome of one share.
package com.syverio.client.api.callback;

public interface ShareCallBack {

	void onShareSuccess(String msg);

	void onShareFail(String msg);
}
