// Stand-in for the XG client host SDK: what the game asks to share.
package com.syverio.client.api.entity;

public class ShareInfo {

	private String shareLinkUrl, sharePictureUrl, sharePicturePath, shareCaption, shareContent;

	public String getShareLinkUrl() { return shareLinkUrl; }
	public void setShareLinkUrl(String shareLinkUrl) { this.shareLinkUrl = shareLinkUrl; }
	public String getSharePictureUrl() { return sharePictureUrl; }
	public String getSharePicturePath() { return sharePicturePath; }
	public void setSharePicturePath(String sharePicturePath) { this.sharePicturePath = sharePicturePath; }
	public String getShareCaption() { return shareCaption; }
	public void setShareCaption(String shareCaption) { this.shareCaption = shareCaption; }
	public String getShareContent() { return shareContent; }
}
