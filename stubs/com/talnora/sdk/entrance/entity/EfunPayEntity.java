// Stand-in for the talnora SDK: a payment request.
package com.talnora.sdk.entrance.entity;

import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.sdk.entrance.constant.EfunPayType;

public class EfunPayEntity {

	public final EfunPayType payType;
	public final String uid, orderId, orderRealNo, productPrice;
	public final EfunPayCallBack callBack;

	public EfunPayEntity(EfunPayType payType, String uid, String serverId, String roleId, String roleName, String roleLevel,
			String orderId, String orderRealNo, String remark, String productPrice, EfunPayCallBack callBack) {
		this.payType = payType;
		this.uid = uid;
		this.orderId = orderId;
		this.orderRealNo = orderRealNo;
		this.productPrice = productPrice;
		this.callBack = callBack;
	}
}
