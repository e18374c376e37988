/*
 * Stores battery status, level and scale from each battery broadcast; the getters turn them into a
 * percentage and a charging flag, and Unity is notified only when the status changes.
 */
package com.tencent.tmgp.jxqy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.unity3d.player.UnityPlayer;

public class BatteryBroadcastReceiver extends BroadcastReceiver {
	private int	nBatteryStatus = -1;
	private int nBatteryLevel = -1;
	private int nBatteryScale = -1;
	
	public float getBatteryLevel() {
		// Until a broadcast supplies both level and scale, a full battery is reported.
		if( nBatteryLevel == -1 || nBatteryScale == -1)
			return 100.0f;
		
		// For example, level 45 on scale 50 gives 90.0.
		return ((float)nBatteryLevel / nBatteryScale) * 100.0f;
	}
	
	public int getBatteryStatus() {
		return nBatteryStatus;
	}
	
	public boolean isCharging() {
		return ( nBatteryStatus == BatteryManager.BATTERY_STATUS_CHARGING ||
				 nBatteryStatus == BatteryManager.BATTERY_STATUS_FULL );
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	    int status			= intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);	//充电状态
	    nBatteryLevel		= intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);	//电池电量
	    nBatteryScale		= intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);	//电池满时电量
	    
	    // Level and scale updates alone send no message.
	    if( status != nBatteryStatus ) {
			nBatteryStatus	= status;
			
			UnityPlayer.UnitySendMessage("MainObj", "OnAndroidBatteryStateChange", "");
	    }
	}
}
