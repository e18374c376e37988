// Stand-in for the talnora SDK.
package com.talnora.sdk.entrance.constant;

public enum EfunPayType {
	PAY_GOOGLE, PAY_THIRD_PLATFORM
}
