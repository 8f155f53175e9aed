package com.evrelix.utils;

import android.content.Context;

import com.facebook.react.bridge.Promise;
import com.tencent.android.tpush.XGPushManager;

public class CommonHandler {
	private static final CommonHandler instance = new CommonHandler();
	private Promise promise;

	public static CommonHandler getInstance() {
		return instance;
	}

	public void setPromise(Promise promise) {
		this.promise = promise;
	}

	public void onPermissionResult(Context context) {
		if (promise != null) {
			promise.resolve(XGPushManager.isNotificationOpened(context) ? "1" : "0");
			promise = null;
		}
	}
}
