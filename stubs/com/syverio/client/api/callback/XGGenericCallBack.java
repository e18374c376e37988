// Stand-in for the XG client host SDK: the answer of a generic method; result is a JSONObject, a JSONArray or a String.
package com.syverio.client.api.callback;

public interface XGGenericCallBack {

	void onXGGenericCallBack(int code, String receipt, Object result);
}
