/*
 * Tests the channel plug-in against the EfunSDK singleton, whose public fields script the SDK's
 * answers (signIn, paid, boundPhoneUserIds, playingFriends, profile) and record each call in
 * received under the SDK method's name. Recorder implements all four callback types and writes
 * every callback to results as one string, and the tests compare the last entry or the whole list.
 * Setup clears the singleton first, because its state outlives each test. It then joins in host
 * order: the user callback first, then onCreate.
 */
package com.syverio.client.efun.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.callback.ShareCallBack;
import com.syverio.client.api.callback.UserCallBack;
import com.syverio.client.api.callback.XGGenericCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.PayResult;
import com.syverio.client.api.entity.RoleInfo;
import com.syverio.client.api.entity.ShareInfo;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunLanguageEnum;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.entity.EfunCustomerServiceEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunSocialUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XGChannelImplTest {

	/**
	 * The singleton is shared by every test in the JVM, so each field a test sets must also be
	 * reset in joinAsTheHostDoes.
	 */
	private final EfunSDK sdk = EfunSDK.getInstance();
	/**
	 * The first entry is always "init 200 Succes.", written during onCreate in setup.
	 */
	private final List<String> results = new ArrayList<>();
	private Activity activity;
	private XGChannelImpl channel;

	/** Every callback that the game would get, written down as "name code ...". */
	private class Recorder implements UserCallBack, PayCallBack, ShareCallBack, XGGenericCallBack {
		public void onInitSuccess(int code, String msg, String data) { results.add("init " + code + " " + msg); }
		public void onLoginSuccess(int code, String authInfo) { results.add("login " + code + " " + authInfo); }
		public void onLoginCancel(int code, String msg) { results.add("cancel " + code); }
		public void onLoginFail(int code, String msg, String data) { results.add("fail " + code + " " + msg); }
		public void onLogoutFinish(int code, String msg) { results.add("logout " + code); }
		public void onPaySuccess(PayInfo info, PayResult result) { pay("paid", result); }
		public void onPayFail(PayInfo info, PayResult result) { pay("unpaid", result); }
		/**
		 * Payment lines read as "name code gameTradeNo xgTradeNo msg", for example "unpaid 2000 G1
		 * <order id> Pay failed".
		 */
		private void pay(String name, PayResult r) {
			results.add(name + " " + r.getCode() + " " + r.getGameTradeNo() + " " + r.getXgTradeNo() + " " + r.getMsg());
		}
		public void onShareSuccess(String msg) { results.add("share " + msg); }
		public void onShareFail(String msg) { results.add("share " + msg); }
		/**
		 * The result goes through string concatenation, so a JSONObject or JSONArray shows as
		 * compact JSON. A Throwable shows its class name first, which the startsWith checks rely
		 * on.
		 */
		public void onXGGenericCallBack(int code, String receipt, Object result) {
			results.add(code + " " + receipt + " " + result);
		}
	}

	private final Recorder recorder = new Recorder();

	@Before
	public void joinAsTheHostDoes() {
		// received is cleared so that a null lookup really means "not called in this test".
		sdk.received.clear();
		sdk.paid = false;
		sdk.boundPhoneUserIds.clear();
		sdk.playingFriends = null;
		sdk.profile = null;
		activity = Robolectric.setupActivity(Activity.class);
		channel = new XGChannelImpl();
		// Set before onCreate, because onCreate reports init through this callback.
		channel.mUserCallBack = recorder;
		channel.onCreate(activity);
	}

	/**
	 * results is never empty here, because setup always records init.
	 */
	private String last() {
		return results.get(results.size() - 1);
	}

	private static RoleInfo role(String level) {
		RoleInfo role = new RoleInfo();
		role.setUid("efun__77");
		role.setServerId("s1");
		role.setServerName("East");
		role.setRoleId("r9");
		role.setRoleName("Hero");
		role.setRoleLevel(level);
		role.setRoleVipLevel("2");
		return role;
	}

	@Test
	public void initSetsLanguageThenInitialisesAndReportsSuccess() {
		// The language is expected to be zh_HK, and initial is expected to receive the same
		// activity.
		assertEquals(EfunLanguageEnum.zh_HK, sdk.received.get("efunSetLanguage"));
		assertSame(activity, sdk.received.get("initial"));
		assertEquals(Arrays.asList("init 200 Succes."), results);
	}

	@Test
	public void loginCodes1000And1006SucceedWithAuthInfo() {
		// Both codes must give the same auth info. Uid 42 and timestamp 1700 come out as strings,
		// and the key order is the one AuthService.authInfo builds.
		for (String code : new String[]{"1000", "1006"}) {
			sdk.signIn = new LoginParameters(code, 42, "sig", "fb7", 1700, "fb");
			channel.login(activity, "");
			assertEquals("login 200 {\"channelId\":\"efun\",\"planId\":\"1\",\"sign\":\"sig\",\"uid\":\"42\","
					+ "\"channelUid\":\"fb7\",\"timestamp\":\"1700\"}", last());
		}
	}

	@Test
	public void loginCancelAndFailure() {
		// Code "1101" should reach the game as a cancel with code 1200. Code "1005" should reach
		// it as a failure with 1100 and "login failed.".
		sdk.signIn = new LoginParameters("1101", 0, null, null, 0, null);
		channel.login(activity, "");
		assertEquals("cancel 1200", last());
		sdk.signIn = new LoginParameters("1005", 0, null, null, 0, null);
		channel.login(activity, "");
		assertEquals("fail 1100 login failed.", last());
	}

	@Test
	public void logoutAndSwitchAccountLogOut() {
		// switchAccount is expected to log out as well, giving a second "logout 200".
		channel.logout(activity, "");
		channel.switchAccount(activity, "");
		assertEquals(Arrays.asList("init 200 Succes.", "logout 200", "logout 200"), results);
		assertSame(activity, sdk.received.get("efunLogout"));
	}

	/**
	 * Pays as the host would and returns the entity the channel handed to efunPay. The uid
	 * "efun__123" is expected to arrive as "123", and payAmount 600 as the price "600".
	 */
	private EfunPayEntity pay() {
		PayInfo info = new PayInfo();
		info.setUid("efun__123");
		info.setServerId("s1");
		info.setRoleId("r9");
		info.setRoleName("Hero");
		info.setRoleLevel("30");
		info.setPayAmount(600);
		info.setGameTradeNo("G1");
		channel.pay(activity, info, recorder);
		return (EfunPayEntity) sdk.received.get("efunPay");
	}

	@Test
	public void payCreatesTheOrderThenReportsUnpaid() {
		EfunPayEntity entity = pay();
		assertEquals(EfunPayType.PAY_THIRD_PLATFORM, entity.payType);
		assertEquals("123", entity.uid);
		assertEquals("600", entity.productPrice);
		// The channel's order id and orderRealNo differ. The order id is the xgTradeNo the game
		// gets back.
		assertNotEquals(entity.orderId, entity.orderRealNo);
		assertEquals("unpaid 2000 G1 " + entity.orderId + " Pay failed", last());
	}

	@Test
	public void payReportsPaidWhenBillingPays() {
		sdk.paid = true;
		EfunPayEntity entity = pay();
		// With paid true the success branch reports 200 and "Succes.", and the game's trade number
		// G1 still passes through.
		assertEquals("paid 200 G1 " + entity.orderId + " Succes.", last());
		String firstOrder = entity.orderId;
		// Every pay creates a new order, so a second payment gets a different order id.
		assertNotEquals(firstOrder, pay().orderId);
	}

	@Test
	public void shareByLinkOrLocalPicture() {
		ShareInfo link = new ShareInfo();
		link.setShareLinkUrl("https://example.org/game");
		assertTrue(channel.share(activity, link, recorder));
		assertEquals("share success", last());

		ShareInfo picture = new ShareInfo();
		// The path is relative to the test's working directory, and the picture should decode, so
		// the share succeeds.
		picture.setSharePicturePath("src/main/res/drawable/app_icon.png");
		channel.share(activity, picture, recorder);
		assertEquals("share success", last());

		// Robolectric's BitmapFactory accepts any bytes by default. Turning that off makes the
		// manifest's XML undecodable, so this share has to fail.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		picture.setSharePicturePath("src/main/AndroidManifest.xml");
		channel.share(activity, picture, recorder);
		assertEquals("share fail", last());
	}

	@Test
	public void enterGameShowsOneFloatingWindowAndOpensUserCenter() {
		// With no role entered yet, openUserCenter must not call efunCustomerService.
		channel.openUserCenter(activity, "");
		assertNull(sdk.received.get("efunCustomerService"));

		channel.onEnterGame(role("10"));
		EfunPlatformEntity first = (EfunPlatformEntity) sdk.received.get("efunShowPlatform");
		assertEquals("77", first.uid);
		// The first enter only shows a window. The second destroys exactly the earlier entity
		// before showing a new one, so at most one window is open.
		assertNull(sdk.received.get("efunDestoryPlatform"));
		channel.onEnterGame(role("11"));
		assertSame(first, sdk.received.get("efunDestoryPlatform"));

		// A level-up changes the role that the user centre sees (level 12) but does not reshow the
		// window, which keeps level 11.
		channel.onRoleLevelup(role("12"));
		channel.openUserCenter(activity, "");
		EfunCustomerServiceEntity service = (EfunCustomerServiceEntity) sdk.received.get("efunCustomerService");
		assertEquals("77", service.uid);
		assertEquals("East", service.serverName);
		assertEquals("12", service.roleLevel);
		assertEquals("11", ((EfunPlatformEntity) sdk.received.get("efunShowPlatform")).roleLevel);
	}

	@Test
	public void phoneBindingMethods() {
		// boundPhoneUserIds holds bare ids, and the channel strips "efun__" from the userId before
		// the lookup.
		sdk.boundPhoneUserIds.add("5");
		// The method returns "success" at once and gives the state through the callback, with the
		// receipt echoed.
		assertEquals("success", channel.checkBindPhoneState("{\"userId\":\"efun__5\"}", recorder, "a"));
		assertEquals("200 a {\"state\":\"ALREADY_BIND\"}", last());
		channel.checkBindPhoneState("{\"userId\":\"efun__6\"}", recorder, "b");
		assertEquals("200 b {\"state\":\"UNBOUND\"}", last());
		// Unparsable params give code 9999, with the JSONException as the result.
		channel.checkBindPhoneState("not json", recorder, "c");
		assertTrue(last().startsWith("9999 c org.json.JSONException"));

		// Before any onEnterGame, startBindPhone fails with 9999. After a role has entered, it
		// answers 200.
		channel.startBindPhone("", recorder, "d");
		assertEquals("9999 d startBindPhone fail.", last());
		channel.onEnterGame(role("10"));
		channel.startBindPhone("", recorder, "d");
		assertEquals("200 d 绑定页面已关闭", last());
	}

	@Test
	public void socialMethods() {
		// A null friend list fails with 9999. A list is turned into an array by ParamsPraseUtils,
		// and org.json writes "/" as "\/".
		channel.fetchPlayingFriends("", recorder, "a");
		assertEquals("9999 a getPlayingFriends fail.", last());
		sdk.playingFriends = new ArrayList<>(Arrays.asList(new EfunSocialUserInfo("1", "Ann", "http://p/1")));
		channel.fetchPlayingFriends("", recorder, "b");
		assertEquals("200 b [{\"id\":\"1\",\"name\":\"Ann\",\"pictureUrl\":\"http:\\/\\/p\\/1\"}]", last());

		// A null profile fails with "getUserProfile failed.". Params without "width" give a
		// JSONException.
		channel.getUserProfile("{\"width\":50,\"height\":50}", recorder, "c");
		assertEquals("9999 c getUserProfile failed.", last());
		sdk.profile = new EfunSocialUserInfo("2", "Bo", "");
		channel.getUserProfile("{\"width\":50,\"height\":50}", recorder, "d");
		assertEquals("200 d {\"id\":\"2\",\"name\":\"Bo\",\"pictureUrl\":\"\"}", last());
		channel.getUserProfile("{\"height\":50}", recorder, "e");
		assertTrue(last().startsWith("9999 e org.json.JSONException"));
	}

	@Test
	public void supportedMethodsAndThirdPartyPayment() {
		for (String method : new String[]{"getUserProfile", "fetchPlayingFriends", "checkBindPhoneState",
				"startBindPhone", "isThirdPartyPaymentSupport"}) {
			assertTrue(method, channel.isMethodSupported(method));
		}
		// pay is one of the main methods, not a generic one, so isMethodSupported is false for it.
		assertFalse(channel.isMethodSupported("pay"));
		channel.isThirdPartyPaymentSupport("", recorder, "a");
		assertEquals("200 a true", last());
	}

	@Test
	public void lifecycleReachesTheSdk() {
		Intent data = new Intent();
		channel.onPause(activity);
		channel.onResume(activity);
		channel.onStop(activity);
		channel.onDestroy(activity);
		channel.onActivityResult(activity, 1, Activity.RESULT_OK, data);
		// Each lifecycle call is expected to pass the activity on, while onActivityResult passes
		// the data intent.
		for (String call : new String[]{"onPause", "onResume", "onStop", "onDestroy"}) {
			assertSame(call, activity, sdk.received.get(call));
		}
		assertSame(data, sdk.received.get("onActivityResult"));
	}
}
