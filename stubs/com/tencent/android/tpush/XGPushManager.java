// Replacement of Tencent XG push's XGPushManager.
package com.tencent.android.tpush;

import android.app.NotificationManager;
import android.content.*;
import android.text.TextUtils;

import java.util.UUID;

public class XGPushManager {

	public static boolean isNotificationOpened(Context context) {
		return context.getSystemService(NotificationManager.class).areNotificationsEnabled();
	}

	public static void registerPush(Context context, String account, XGIOperateCallback callback) {
		SharedPreferences push = context.getSharedPreferences("XGPush", 0);
		String token = push.getString("token", UUID.randomUUID().toString());
		if (TextUtils.isEmpty(account)) {
			callback.onFail(null, -1, "empty account");
		} else {
			push.edit().putString("token", token).putString("account", account).apply();
			callback.onSuccess(token, 0);
		}
	}

	public static void unregisterPush(Context context) {
		context.getSharedPreferences("XGPush", 0).edit().remove("account").apply();
	}
}
