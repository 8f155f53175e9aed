// Replacement of Tencent Bugly's UpgradeInfo.
package com.tencent.bugly.beta;

public class UpgradeInfo {
	public String versionName;
}
