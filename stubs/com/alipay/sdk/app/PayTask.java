// Stand-in of Alipay's PayTask: answers as when the user leaves without paying.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.*;

public class PayTask {
	public PayTask(Activity activity) {
	}

	public Map<String, String> payV2(String orderInfo, boolean showLoading) {
		Map<String, String> result = new HashMap<>();
		result.put("resultStatus", "6001");
		result.put("result", "");
		result.put("memo", "用户中途取消");
		return result;
	}
}
