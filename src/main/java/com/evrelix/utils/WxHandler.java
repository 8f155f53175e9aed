package com.evrelix.utils;

import com.evrelix.MainApplication;
import com.facebook.react.bridge.Promise;
import com.google.gson.*;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.*;

public class WxHandler {
	private static final WxHandler instance = new WxHandler();
	private IWXAPI api;
	private Promise promise;

	public static WxHandler getInstance() {
		return instance;
	}

	public IWXAPI getApi() {
		return api;
	}

	public void weChatPay(String orderInfo, Promise promise) {
		JsonObject order = JsonParser.parseString(orderInfo).getAsJsonObject();
		PayReq req = new PayReq();
		req.appId = order.get("appid").getAsString();
		req.partnerId = order.get("partnerid").getAsString();
		req.prepayId = order.get("prepayid").getAsString();
		req.packageValue = order.get("package").getAsString();
		req.nonceStr = order.get("noncestr").getAsString();
		req.timeStamp = order.get("timestamp").getAsString();
		req.sign = order.get("sign").getAsString();
		this.promise = promise;
		api = WXAPIFactory.createWXAPI(MainApplication.getInstance(), req.appId);
		api.sendReq(req);
	}

	public void onResp(BaseResp resp) {
		if (resp.errCode == 0) {
			promise.resolve(resp.errCode);
		} else {
			promise.reject(String.valueOf(resp.errCode), resp.errStr);
		}
		promise = null;
	}
}
