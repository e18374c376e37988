// Stand-in for the talnora SDK: a share request, by link or by local pictures.
package com.talnora.sdk.entrance.entity;

import android.graphics.Bitmap;

import com.talnora.sdk.callback.EfunShareCallback;

public class EfunShareEntity {

	public final String linkUrl;
	public final Bitmap[] pictures;
	public final EfunShareCallback callback;

	public EfunShareEntity(String linkUrl, Bitmap[] pictures, EfunShareCallback callback) {
		this.linkUrl = linkUrl;
		this.pictures = pictures;
		this.callback = callback;
	}
}
