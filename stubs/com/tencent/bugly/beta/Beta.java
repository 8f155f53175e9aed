// Replacement of Tencent Bugly's upgrade service: the server at system property bugly.upgrade.url answers
// {"versionName": ...} or nothing.
package com.tencent.bugly.beta;

import android.util.Log;

import com.google.gson.Gson;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Beta {
	private static volatile UpgradeInfo upgradeInfo;

	public static UpgradeInfo getUpgradeInfo() {
		return upgradeInfo;
	}

	public static void checkUpgrade() {
		new Thread(() -> {
			try (Reader in = new InputStreamReader(new URL(System.getProperty("bugly.upgrade.url")).openStream(), StandardCharsets.UTF_8)) {
				upgradeInfo = new Gson().fromJson(in, UpgradeInfo.class);
			} catch (Exception e) {
				Log.w("Beta", "upgrade check failed", e);
			}
		}).start();
	}
}
