// Stand-in for the XG client host SDK: its log, onto android.util.Log.
package com.syverio.client.api.utils;

import android.util.Log;

public class XGLog {

	private static final String TAG = "XGSDK";

	public static void d(String msg) { Log.d(TAG, msg); }
	public static void i(String msg) { Log.i(TAG, msg); }
	public static void w(String msg) { Log.w(TAG, msg); }
	public static void e(String msg, Throwable e) { Log.e(TAG, msg, e); }
}
