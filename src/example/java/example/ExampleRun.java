/*
 * Drives the channel plug-in, the battery receiver and the login buttons the way their hosts
 * would, and prints what comes back instead of asserting it. Three battery broadcasts go first,
 * and each one is delivered before the receiver is read. Next the channel gets its user callback
 * and onCreate, and the EfunSDK singleton's signIn is preset so that login has an answer. Entering
 * the game, paying, sharing and an optional bind-phone check follow. Last, six CharacterButtons go
 * into the content view and the second one is clicked.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.callback.ShareCallBack;
import com.syverio.client.api.callback.UserCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.PayResult;
import com.syverio.client.api.entity.RoleInfo;
import com.syverio.client.api.entity.ShareInfo;
import com.syverio.client.efun.impl.XGChannelImpl;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.tc.widget.CharacterButton;
import com.tencent.tmgp.jxqy.BatteryBroadcastReceiver;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Does the hosts' part (engine scripts, XG host, a login screen) and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

	@Test
	public void run() {
		// setupActivity brings the activity up to resumed. From then on it can register receivers,
		// and it has the content view that the buttons are added to.
		Activity activity = Robolectric.setupActivity(Activity.class);

		BatteryBroadcastReceiver battery = new BatteryBroadcastReceiver();
		activity.registerReceiver(battery, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// Each row holds level, scale and status, so 30 and 100 read as 30%. The second row
		// changes only the level and the third only the status, so by BatteryBroadcastReceiverTest
		// only the first and third rows should add an engine message.
		int[][] broadcasts = {{30, 100, BatteryManager.BATTERY_STATUS_DISCHARGING},
				{25, 100, BatteryManager.BATTERY_STATUS_DISCHARGING}, {25, 100, BatteryManager.BATTERY_STATUS_CHARGING}};
		for (int[] b : broadcasts) {
			activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, b[0])
					.putExtra(BatteryManager.EXTRA_SCALE, b[1]).putExtra(BatteryManager.EXTRA_STATUS, b[2]));
			// Robolectric queues the broadcast on the main looper. Without idle(), onReceive would
			// not have run and the print would show the previous level.
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("battery " + battery.getBatteryLevel() + "% charging " + battery.isCharging());
		}
		// sentMessages is a static list that is never cleared here, so it holds every message sent
		// so far in this JVM.
		System.out.println("engine received " + UnityPlayer.sentMessages);

		XGChannelImpl channel = new XGChannelImpl();
		// The callback must be in place before onCreate, because onCreate reports init success
		// through it (the tests expect "init 200" right after onCreate).
		channel.mUserCallBack = new UserCallBack() {
			public void onInitSuccess(int code, String msg, String data) { print("init", code, msg); }
			public void onLoginSuccess(int code, String authInfo) { print("login success", code, authInfo); }
			public void onLoginCancel(int code, String msg) { print("login cancel", code, msg); }
			public void onLoginFail(int code, String msg, String data) { print("login fail", code, msg); }
			public void onLogoutFinish(int code, String msg) { print("logout", code, msg); }
		};
		channel.onCreate(activity);
		// login answers from this preset signIn. Code "1000" is one that XGChannelImplTest treats
		// as success, so the user callback gets auth info built from these fields.
		EfunSDK.getInstance().signIn = new LoginParameters("1000", 10086, "a1b2c3", "fb-555", 1765800000L, "fb");
		channel.login(activity, "");

		RoleInfo role = new RoleInfo();
		// The tests show that the channel drops the "efun__" prefix, so the SDK sees uid "10086".
		role.setUid("efun__10086");
		role.setServerId("1");
		role.setServerName("First");
		role.setRoleId("r1");
		role.setRoleName("Swordsman");
		role.setRoleLevel("20");
		role.setRoleVipLevel("0");
		// onEnterGame shows the floating window, which the SDK stub records under
		// efunShowPlatform.
		channel.onEnterGame(role);
		System.out.println("floating window shown: " + EfunSDK.getInstance().received.containsKey("efunShowPlatform"));

		PayInfo payInfo = new PayInfo();
		payInfo.setUid("efun__10086");
		payInfo.setServerId("1");
		payInfo.setRoleId("r1");
		payInfo.setRoleName("Swordsman");
		payInfo.setRoleLevel("20");
		payInfo.setPayAmount(300);
		payInfo.setGameTradeNo("game-order-1");
		// As XGChannelImplTest shows, the fail branch runs with code 2000 and "Pay failed" unless
		// the SDK's paid flag is true. xgTradeNo is the channel's order id.
		channel.pay(activity, payInfo, new PayCallBack() {
			public void onPaySuccess(PayInfo info, PayResult r) { print("pay success", r.getCode(), r.getXgTradeNo()); }
			public void onPayFail(PayInfo info, PayResult r) { print("pay fail", r.getCode(), r.getMsg() + " " + r.getXgTradeNo()); }
		});

		ShareInfo shareInfo = new ShareInfo();
		shareInfo.setShareLinkUrl("https://example.org/jxqy");
		shareInfo.setShareCaption("Come and play");
		// A share with only a link URL reports success in the tests.
		channel.share(activity, shareInfo, new ShareCallBack() {
			public void onShareSuccess(String msg) { print("share", 200, msg); }
			public void onShareFail(String msg) { print("share", 9999, msg); }
		});

		// checkBindPhoneState is a generic method, so it is called only when the channel says it
		// is supported. The receipt "receipt-1" comes back unchanged, and the result is
		// {"state":"UNBOUND"} unless "10086" is in boundPhoneUserIds.
		if (channel.isMethodSupported("checkBindPhoneState")) {
			channel.checkBindPhoneState("{\"userId\":\"efun__10086\"}",
					(code, receipt, result) -> print("checkBindPhoneState " + receipt, code, String.valueOf(result)), "receipt-1");
		}

		ViewGroup screen = activity.findViewById(android.R.id.content);
		for (String type : new String[]{"google", "fb", "baha", "mac", "efun_register", "efun"}) {
			// The third argument is the isLong flag, as CharacterButtonTest calls it.
			CharacterButton button = new CharacterButton(activity, type, true);
			// The listener gets the button's type string, so this one lambda serves all six
			// buttons.
			button.setHomeOnClickListener((view, clicked) -> System.out.println("button clicked: " + clicked));
			screen.addView(button);
		}
		System.out.println("buttons shown: " + screen.getChildCount());
		// Child 1 is the "fb" button, the second one added to the empty content frame, so this
		// prints "button clicked: fb".
		screen.getChildAt(1).performClick();
	}

	private static void print(String what, int code, String result) {
		System.out.println(what + ": " + code + " " + result);
	}
}
