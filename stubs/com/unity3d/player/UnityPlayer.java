// Stand-in for the Unity engine's UnityPlayer: keeps and logs each message instead of delivering it.
package com.unity3d.player;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {

	/** Each message sent, in order, as "gameObject.methodName(message)". */
	public static final List<String> sentMessages = new ArrayList<>();

	/**
	 * Real Unity calls the named method on the named GameObject's scripts; this stub never calls
	 * any game code.
	 */
	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		String sent = gameObject + "." + methodName + "(" + message + ")";
		sentMessages.add(sent);
		Log.i("UnityPlayer", sent);
	}
}
