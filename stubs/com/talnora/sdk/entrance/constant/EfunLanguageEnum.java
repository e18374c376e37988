// Stand-in for the talnora SDK.
package com.talnora.sdk.entrance.constant;

public enum EfunLanguageEnum {
	zh_HK
}
