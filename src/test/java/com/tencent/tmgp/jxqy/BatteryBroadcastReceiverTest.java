/*
 * Sends battery broadcasts to a registered BatteryBroadcastReceiver and checks the level as a
 * percentage (level / scale × 100), the charging flag and the status. It also checks that
 * UnityPlayer.sentMessages grows only when the status changes. Each broadcast is delivered by
 * idling the main looper before the receiver is read. Before any broadcast the level reads 100.
 */
package com.tencent.tmgp.jxqy;

import static android.os.BatteryManager.BATTERY_STATUS_CHARGING;
import static android.os.BatteryManager.BATTERY_STATUS_DISCHARGING;
import static android.os.BatteryManager.BATTERY_STATUS_FULL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryBroadcastReceiverTest {

	private Activity activity;
	private BatteryBroadcastReceiver receiver;

	@Before
	public void registerAsTheGameScriptsDo() {
		// sentMessages is static, so it would otherwise keep messages from earlier tests.
		UnityPlayer.sentMessages.clear();
		activity = Robolectric.setupActivity(Activity.class);
		receiver = new BatteryBroadcastReceiver();
		activity.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	/**
	 * A null level or scale leaves that extra out of the intent, which lets the test cover missing
	 * values.
	 */
	private void broadcast(Integer level, Integer scale, int status) {
		Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status);
		if (level != null) intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
		if (scale != null) intent.putExtra(BatteryManager.EXTRA_SCALE, scale);
		activity.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void levelAndChargingFollowBroadcastsAndUnityHearsOnlyStatusChanges() {
		assertEquals(100f, receiver.getBatteryLevel(), 0f);

		broadcast(45, 50, BATTERY_STATUS_DISCHARGING);
		// 45 of 50 reads as 90%.
		assertEquals(90f, receiver.getBatteryLevel(), 0.001f);
		assertFalse(receiver.isCharging());
		// The first status differs from the receiver's starting state, so it sends one message.
		assertEquals(1, UnityPlayer.sentMessages.size());

		broadcast(40, 50, BATTERY_STATUS_DISCHARGING);
		assertEquals(80f, receiver.getBatteryLevel(), 0.001f);
		// Only the level changed and the status stayed DISCHARGING, so no new message is sent.
		assertEquals(1, UnityPlayer.sentMessages.size());

		broadcast(40, 50, BATTERY_STATUS_CHARGING);
		assertTrue(receiver.isCharging());
		broadcast(50, 50, BATTERY_STATUS_FULL);
		// FULL also counts as charging.
		assertTrue(receiver.isCharging());
		assertEquals(BATTERY_STATUS_FULL, receiver.getBatteryStatus());
		assertEquals(100f, receiver.getBatteryLevel(), 0.001f);
		// CHARGING and FULL are two more status changes, giving three messages in all. Each
		// message names the engine object and its method.
		assertEquals(3, UnityPlayer.sentMessages.size());
		assertEquals("MainObj.OnAndroidBatteryStateChange()", UnityPlayer.sentMessages.get(2));
	}

	@Test
	public void missingLevelOrScaleReadsAsFull() {
		broadcast(null, 50, BATTERY_STATUS_DISCHARGING);
		// Without both level and scale the level reads 100. The status stays DISCHARGING, so no
		// second message is sent.
		assertEquals(100f, receiver.getBatteryLevel(), 0f);
		broadcast(20, null, BATTERY_STATUS_DISCHARGING);
		assertEquals(100f, receiver.getBatteryLevel(), 0f);
		assertEquals(1, UnityPlayer.sentMessages.size());
	}
}
