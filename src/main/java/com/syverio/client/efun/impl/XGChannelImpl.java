/*
 * Bridges the game's generic channel interface to the EfunSDK for login, logout, lifecycle
 * forwarding, payment, sharing, the floating platform, customer service and phone binding. The
 * activity stored in onCreate is used by most later calls, so onCreate must run first. onEnterGame
 * and onRoleLevelup keep a role and a customer-service entity that openUserCenter and
 * startBindPhone read. The string-returning generic methods return "success" at once. Their real
 * outcome arrives later through XGGenericCallBack with code 200 or 9999, and the caller's receipt
 * is echoed back. Payment first creates a server order through OrderService and then hands the
 * order numbers to the SDK in startPay.
 */
package com.syverio.client.efun.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.interfaces.feature.share.util.EfunFacebookShare;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.callback.EfunBindCallback;
import com.talnora.sdk.callback.EfunInviteCallBack;
import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunInvitationType;
import com.talnora.sdk.entrance.constant.EfunLanguageEnum;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.entity.EfunBindEntity;
import com.talnora.sdk.entrance.entity.EfunCustomerServiceEntity;
import com.talnora.sdk.entrance.entity.EfunInvitationEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunSocialUserInfo;
import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.callback.ShareCallBack;
import com.syverio.client.api.callback.XGGenericCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.PayResult;
import com.syverio.client.api.entity.RoleInfo;
import com.syverio.client.api.entity.ShareInfo;
import com.syverio.client.api.utils.XGChannelUtil;
import com.syverio.client.api.utils.XGInfo;
import com.syverio.client.api.utils.XGLog;
import com.syverio.client.core.entity.CreateOrderResponse;
import com.syverio.client.core.service.AuthService;
import com.syverio.client.core.service.OrderCallBack;
import com.syverio.client.core.service.OrderService;
import com.syverio.client.inner.XGChannel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XGChannelImpl extends XGChannel {

	/**
	 * Key read from XGInfo; when its value is "efun", third-party payment is advertised and
	 * startPay uses PAY_THIRD_PLATFORM.
	 */
	public static final String KEY_ChannelType = "efun_channelType";
	/**
	 * Key whose XGInfo value is passed to OrderService.createOrder as the game id.
	 */
	public static final String KEY_GAMEID = "efun_GameCode";

	/**
	 * Set only in onCreate and used by the UI-thread posts in the generic methods, onEnterGame and
	 * startPay; before onCreate those calls would dereference null.
	 */
	private Activity activity;
	/**
	 * Built from the latest role in onEnterGame or onRoleLevelup; stays null until then, and
	 * openUserCenter does nothing while it is null.
	 */
	private EfunCustomerServiceEntity customerServiceEntity;
	/**
	 * Latest role reported by the game; startBindPhone needs it non-null.
	 */
	private RoleInfo roleInfo;
	/**
	 * Records whether a floating platform has already been shown, so later onEnterGame calls
	 * destroy it before showing a new one.
	 */
	boolean hasShowPlatform = false;

	/**
	 * Strips everything up to and including the first "__" when that marker appears after position
	 * 0, for example "12__abc" becomes "abc". "__abc" and "abc" are returned unchanged.
	 */
	private String getChannelUid(String uid) {
		if (uid.indexOf("__") > 0) {
			uid = uid.substring(uid.indexOf("__") + 2);
		}
		return uid;
	}

	/**
	 * Expects params as JSON with a "userId"; optString yields an empty string when the key is
	 * absent, and the id is reduced through getChannelUid before the SDK check.
	 */
	public String checkBindPhoneState(final String params, final XGGenericCallBack xgGenericCallBack, final String receipt) {
		XGLog.i("Start To checkBindPhoneState.");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject paramJson = new JSONObject(params);
					String userId = paramJson.optString("userId");
					userId = getChannelUid(userId);
					EfunBindEntity bindEntity = new EfunBindEntity.Builder()
							.bindType(EfunBindEntity.EfunBindingType.CHECK_PHONE_BINDING_STATE)
							.userId(userId)
							.callback(new EfunBindCallback() {
								@Override
								public void onBindResult(int status, final String msg) {
									try {
										XGLog.i("Check BindPhone State Success.");
										JSONObject jsonObject = new JSONObject();
										// Defaults to UNBOUND; only bind status 1 is reported as
										// ALREADY_BIND.
										jsonObject.put("state" , "UNBOUND");
										if(status == 1 ) {
											jsonObject.put("state" , "ALREADY_BIND");
										}
										xgGenericCallBack.onXGGenericCallBack(200, receipt, jsonObject);
									}  catch (JSONException e) {
										e.printStackTrace();
									}
								}
							}).build();
					EfunSDK.getInstance().efunBind(activity, bindEntity);

				} catch (JSONException e) {
					XGLog.w("Check BindPhone State Failed.");
					xgGenericCallBack.onXGGenericCallBack(9999, receipt, "" + e);
				}
			}
		});
		// Returned before the UI-thread work runs; the actual state is delivered through
		// xgGenericCallBack.
		return "success";
	}

	/**
	 * Queries the SDK for friends who also play and converts the parcelable list into a JSONArray
	 * via ParamsPraseUtils.
	 */
	public String fetchPlayingFriends(final String params, final XGGenericCallBack xgGenericCallBack, final String receipt) {
		XGLog.i("Start To fetchPlayingFriends.");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				EfunInviteCallBack callBack = new EfunInviteCallBack() {
					@Override
					public void onResult(Bundle bundle) {
						XGLog.i("Start To fetchPlayingFriends Response.");
						// Any TYPE_STATE other than "STATE_SUCCESS", including a missing one, is
						// reported as error 9999.
						if ("STATE_SUCCESS".equals(bundle.getString("TYPE_STATE"))) {
							JSONArray jsonArray = ParamsPraseUtils.getPlayingFriends(bundle.getParcelableArrayList("TYPE_FRIEND_LIST"));
							XGLog.i("Get Playing Friends Success. Count Is " + jsonArray.length());
							xgGenericCallBack.onXGGenericCallBack(200, receipt, jsonArray);
						} else {
							XGLog.i("Get Playing Friends On Error.");
							xgGenericCallBack.onXGGenericCallBack(9999, receipt, "getPlayingFriends fail.");
						}
					}
				};
				EfunInvitationEntity entity = EfunInvitationEntity.getFriendsEntity(EfunInvitationType.EFUN_INVITE_FACEBOOK, 100, "", callBack);
				EfunSDK.getInstance().fetchPlayingFriends(activity, entity);
			}
		});
		return "success";
	}

	@Override
	public String getChannelId() {
		return "efun";
	}

	/**
	 * Requires integer "width" and "height" in params; getInt throws when either is missing or not
	 * numeric, which the catch turns into a 9999 callback.
	 */
	public String getUserProfile(final String params, final XGGenericCallBack xgGenericCallBack, final String receipt) {
		XGLog.i("start to getUserFBProfile.");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject paramsJson = new JSONObject(params);
					int width = paramsJson.getInt("width");
					int height = paramsJson.getInt("height");
					EfunInviteCallBack callBack = new EfunInviteCallBack() {
						@Override
						public void onResult(Bundle bundle) {
							if ("STATE_SUCCESS".equals(bundle.getString("TYPE_STATE"))) {
								// The profile parcelable is converted to JSON by ParamsPraseUtils
								// and sent with code 200.
								EfunSocialUserInfo profile = bundle.getParcelable("TYPE_AUTHORIZE_INFO");
								JSONObject profileJsonObj = ParamsPraseUtils.getUserProfile(profile);
								xgGenericCallBack.onXGGenericCallBack(200, receipt, profileJsonObj);
								XGLog.i("Get User Profile success.");
							} else {
								XGLog.w("Get User Profile failed.");
								xgGenericCallBack.onXGGenericCallBack(9999, receipt, "getUserProfile failed.");
							}
						}
					};
					EfunInvitationEntity entity = EfunInvitationEntity.getAuthorizeLoginEntity(EfunInvitationType.EFUN_INVITE_FACEBOOK, width, height, callBack);
					EfunSDK.getInstance().authorizeLogin(activity, entity);
				} catch (Exception e) {
					XGLog.w("Get User Profile failed. Exception is " + e.getMessage());
					xgGenericCallBack.onXGGenericCallBack(9999, receipt, "" + e);
				}
			}
		});

		return "success";
	}

	@Override
	public boolean isMethodSupported(String methodName) {
		// Name matching is case-sensitive for these four methods but case-insensitive for
		// isThirdPartyPaymentSupport below.
		boolean result = "getUserProfile".equals(methodName) || "fetchPlayingFriends".equals(methodName);
		result |= "checkBindPhoneState".equals(methodName) || "startBindPhone".equals(methodName);
		// third-party payment only when the channel type is efun
		result |= "efun".equals(XGInfo.getValue(KEY_ChannelType)) && "isThirdPartyPaymentSupport".equalsIgnoreCase(methodName);
		return result;
	}

	/**
	 * Reports "true" with code 200 whenever a callback is given; with a null callback nothing is
	 * reported, and "success" is still returned.
	 */
	public String isThirdPartyPaymentSupport(String params, XGGenericCallBack xgGenericCallBack, final String operation) {
		XGLog.i("Start To isThirdPartyPaymentSupport.");
		if (xgGenericCallBack != null) {
			xgGenericCallBack.onXGGenericCallBack(200, operation, "true");
		}
		return "success";
	}

	@Override
	public void login(final Activity activity, String userExtraData) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				EfunLoginEntity loginEntity = new EfunLoginEntity(new OnEfunLoginListener() {
					@Override
					public void onFinishLoginProcess(LoginParameters loginParameters) {
						// SDK codes 1000 and 1006 are both treated as success; the login result is
						// forwarded with code 200.
						if ("1000".equals(loginParameters.getCode()) || "1006".equals(loginParameters.getCode())) {
							String uid = String.valueOf(loginParameters.getUserId());
							String sign = loginParameters.getSign();
							String facebookId = loginParameters.getFbId();
							long loginTimestamp = loginParameters.getTimestamp();
							XGLog.d("uid: " + uid + "  faceBookId:" + facebookId + "  LoginType:" + loginParameters.getLoginType());

							// Packs the channel id, login plan id, SDK sign, uid, social id and
							// timestamp string into the login info string handed to the game.
							String loginInfo = AuthService.authInfo(getChannelId(), XGChannelUtil.getLoginPlanId(), sign, uid, facebookId,
									"" + loginTimestamp);
							mUserCallBack.onLoginSuccess(200, loginInfo);
						} else if ("1101".equals(loginParameters.getCode())) {
							//Cancel login
							mUserCallBack.onLoginCancel(1200, "");
						} else {
							//login failed
							mUserCallBack.onLoginFail(1100, "login failed.", "");
						}
					}
				});
				EfunSDK.getInstance().efunLogin(activity, loginEntity);
			}
		});
	}

	@Override
	public void logout(final Activity activity, String userExtraData) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				EfunSDK.getInstance().efunLogout(activity, null);
				// Reported right after efunLogout is called, without waiting for any SDK
				// confirmation.
				mUserCallBack.onLogoutFinish(200, "");
			}
		});
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		EfunSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Activity activity) {
		this.activity = activity;
		// Language is set before initial, so the SDK starts in zh_HK.
		EfunSDK.getInstance().efunSetLanguage(activity, EfunLanguageEnum.zh_HK);
		EfunSDK.getInstance().initial(activity);

		// Init success is reported only when this channel is configured as the login channel.
		if (XGChannelUtil.isLoginChannel(getChannelId())) {
			mUserCallBack.onInitSuccess(200, "Succes.", "");
		}
	}

	@Override
	public void onDestroy(Activity activity) {
		EfunSDK.getInstance().onDestroy(activity);
	}

	@Override
	public void onEnterGame(RoleInfo roleInfo) {
		this.roleInfo = roleInfo;
		// The customer-service entity uses the reduced uid and is refreshed on every enter-game so
		// that openUserCenter reflects the current role.
		this.customerServiceEntity = new EfunCustomerServiceEntity(getChannelUid(roleInfo.getUid()), roleInfo.getServerId(), roleInfo.getServerName(), roleInfo.getRoleId(),
				roleInfo.getRoleName(), roleInfo.getRoleLevel(), roleInfo.getRoleVipLevel(), "");

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The first call only sets the flag; each later call destroys the previous
				// platform before the new one is shown.
				if (hasShowPlatform) {
					EfunSDK.getInstance().efunDestoryPlatform(activity);
				} else {
					hasShowPlatform = true;
				}
				// 显示悬浮窗
				EfunPlatformEntity platformEntity = new EfunPlatformEntity(getChannelUid(roleInfo.getUid()), roleInfo.getServerId(), roleInfo.getRoleId(),
						roleInfo.getRoleName(), roleInfo.getRoleLevel(), "");
				EfunSDK.getInstance().efunShowPlatform(activity, platformEntity);
			}
		});
	}

	@Override
	public void onPause(Activity activity) {
		EfunSDK.getInstance().onPause(activity);
	}

	@Override
	public void onResume(Activity activity) {
		EfunSDK.getInstance().onResume(activity);
	}

	@Override
	public void onRoleLevelup(RoleInfo roleInfo) {
		// Refreshes the role and customer-service data only; the floating platform shown in
		// onEnterGame is not rebuilt here.
		this.roleInfo = roleInfo;
		this.customerServiceEntity = new EfunCustomerServiceEntity(getChannelUid(roleInfo.getUid()), roleInfo.getServerId(), roleInfo.getServerName(), roleInfo.getRoleId(),
				roleInfo.getRoleName(), roleInfo.getRoleLevel(), roleInfo.getRoleVipLevel(), "");
	}

	@Override
	public void onStop(Activity activity) {
		EfunSDK.getInstance().onStop(activity);
	}

	@Override
	public void openUserCenter(final Activity activity, String userExtraData) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Silently ignored until a role has been reported through onEnterGame or
				// onRoleLevelup.
				if (customerServiceEntity != null) {
					EfunSDK.getInstance().efunCustomerService(activity, customerServiceEntity);
				}
			}
		});
	}

	@Override
	public void pay(final Activity activity, final PayInfo payInfo, final PayCallBack payCallBack) {
		// The pay plan id is looked up by channel id and passed to the order service together with
		// the configured game id.
		final String payPlanId = XGChannelUtil.getPayPlanIdByChannelId(getChannelId());
		OrderService.createOrder(getChannelId(), payPlanId, activity, XGInfo.getValue(KEY_GAMEID), payInfo, new OrderCallBack() {
			@Override
			public void onOrderCreated(final PayInfo payInfo, final CreateOrderResponse response) {
				// The SDK payment call is posted to the UI thread of the activity passed to pay,
				// while startPay itself uses the stored activity field.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						startPay(payInfo, response, payCallBack);
					}
				});
			}
		}, payCallBack);
	}

	@Override
	public boolean share(Activity activity, ShareInfo shareInfo, final ShareCallBack shareCallBack) {
		// Only a fixed "fail" or "success" string reaches the game; the SDK's extras bundle is not
		// forwarded.
		EfunShareCallback callback = new EfunShareCallback() {
			@Override
			public void onShareFail(Bundle extras) {
				shareCallBack.onShareFail("fail");
			}

			@Override
			public void onShareSuccess(Bundle extras) {
				shareCallBack.onShareSuccess("success");
			}
		};
		// With no local picture path, an online link share is built from the link URL, picture
		// URL, caption and content; otherwise a local image is shared.
		if (TextUtils.isEmpty(shareInfo.getSharePicturePath())) {
			EfunShareEntity entity = EfunFacebookShare.getFBOnlineShareEntity(shareInfo.getShareLinkUrl(), shareInfo.getSharePictureUrl(), shareInfo.getShareCaption(),
					shareInfo.getShareContent(), callback);
			EfunSDK.getInstance().efunShare(activity, entity);
		} else {
			Bitmap[] sources = new Bitmap[1];
			// BitmapFactory.decodeFile returns null when the file cannot be decoded; the log line
			// records that case, and the share is still started.
			sources[0] = BitmapFactory.decodeFile(shareInfo.getSharePicturePath());
			XGLog.d("start to share localImage. bitmap is null : " + (sources[0] ==null));
			EfunShareEntity entity = EfunFacebookShare.getFBLocalPicShareEntity(sources, callback);
			EfunSDK.getInstance().efunShare(activity, entity);
		}
		// Reports true as soon as the share has been handed to the SDK; the outcome arrives
		// through shareCallBack.
		return true;
	}

	public String startBindPhone(final String params, final XGGenericCallBack xgGenericCallBack, final String receipt) {
		XGLog.i("Start To startBindPhone.");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// roleInfo is set only in onEnterGame or onRoleLevelup; before that there is no role to bind.
				if (roleInfo == null) {
					xgGenericCallBack.onXGGenericCallBack(9999, receipt, "startBindPhone fail.");
					return;
				}
				// Binds against the current role id and server id, not the user id used by
				// checkBindPhoneState.
				EfunBindEntity bindEntity = new EfunBindEntity.Builder().bindType(EfunBindEntity.EfunBindingType.BIND_PHONE)
						.roleInfo(roleInfo.getRoleId(), roleInfo.getServerId())
						.callback(new EfunBindCallback() {
							@Override
							public void onBindResult(int resultCode, String msg) {
								// 3: the bind page was closed
								if (resultCode == 3) {
									XGLog.i("Start BindPhone Success.");
									xgGenericCallBack.onXGGenericCallBack(200, receipt, "绑定页面已关闭");
								}
							}
						}).build();
				EfunSDK.getInstance().efunBind(activity, bindEntity);
			}
		});
		return "success";
	}

	/**
	 * Called on the UI thread after the order exists. The SDK order id is the server trade number,
	 * and the prepay id from the response data is sent as the real order number.
	 */
	protected void startPay(final PayInfo payInfo, final CreateOrderResponse response, final PayCallBack payCallBack) {
		try {
			String uid = payInfo.getUid();
			uid = getChannelUid(uid);
			// PAY_GOOGLE is the default; the same "efun" channel-type check used by
			// isMethodSupported switches the payment to PAY_THIRD_PLATFORM.
			EfunPayType payType = EfunPayType.PAY_GOOGLE;
			if ("efun".equals(XGInfo.getValue(KEY_ChannelType))) {
				payType = EfunPayType.PAY_THIRD_PLATFORM;
			}
			String serverId = payInfo.getServerId();
			String roleId = payInfo.getRoleId();
			String roleName = payInfo.getRoleName();
			String roleLevel = payInfo.getRoleLevel();
			String orderId = response.getTradeNo();
			String orderRealNo = response.getData().getPrepayId();
			// The amount is sent as its String.valueOf text, for example 30 becomes "30".
			String productPrice = String.valueOf(payInfo.getPayAmount());
			EfunPayEntity payEntity = new EfunPayEntity(payType, uid, serverId, roleId, roleName, roleLevel, orderId, orderRealNo, "1", productPrice, new EfunPayCallBack() {
				// One PayResult per payment, prefilled with code 2000 and both trade numbers; the
				// SDK callbacks only overwrite its code and message.
				PayResult payResult = new PayResult(2000, null, payInfo.getGameTradeNo(), response.getTradeNo(),"", "");
				@Override
				public void onPayFailure(Bundle bundle) {
					payResult.setCode(2000);
					payResult.setMsg("Pay failed");
					payCallBack.onPayFail(payInfo, payResult);
					XGLog.d("fail in PayCallback. ");
				}
				@Override
				public void onPaySuccess(Bundle bundle) {
					payResult.setCode(200);
					payResult.setMsg("Succes.");
					payCallBack.onPaySuccess(payInfo, payResult);
					XGLog.d("success in PayCallback.");

				}
			});
			EfunSDK.getInstance().efunPay(activity, payEntity);
		} catch (Exception e) {
			payCallBack.onPayFail(payInfo, new PayResult(2000,
					null, payInfo.getGameTradeNo(), response.getTradeNo(),"", e.getMessage()));
			XGLog.e("pay failed", e);
		}
	}

	@Override
	public void switchAccount(Activity activity, String userExtraData) {
		// Account switching is implemented as a plain logout, so the game receives onLogoutFinish
		// and is expected to start a new login itself.
		logout(activity, userExtraData);
	}
}
