// Stand-in for the talnora SDK: a social network user (a friend, or the signed-in user's profile).
package com.talnora.sdk.entrance.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EfunSocialUserInfo implements Parcelable {

	private final String userId, name, pictureUrl;

	public EfunSocialUserInfo(String userId, String name, String pictureUrl) {
		this.userId = userId;
		this.name = name;
		this.pictureUrl = pictureUrl;
	}

	public String getUserId() { return userId; }
	public String getName() { return name; }
	public String getPictureUrl() { return pictureUrl; }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(userId);
		dest.writeString(name);
		dest.writeString(pictureUrl);
	}
}
