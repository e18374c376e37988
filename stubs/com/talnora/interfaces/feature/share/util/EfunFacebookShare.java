// Stand-in for the talnora SDK: builds the share entities.
package com.talnora.interfaces.feature.share.util;

import android.graphics.Bitmap;

import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

public class EfunFacebookShare {

	public static EfunShareEntity getFBOnlineShareEntity(String linkUrl, String pictureUrl, String caption, String content,
			EfunShareCallback callback) {
		return new EfunShareEntity(linkUrl, null, callback);
	}

	public static EfunShareEntity getFBLocalPicShareEntity(Bitmap[] pictures, EfunShareCallback callback) {
		return new EfunShareEntity(null, pictures, callback);
	}
}
