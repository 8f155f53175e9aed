package com.evrelix.common.alipay;

import java.util.Map;

public class PayResult {
	private final String resultStatus;
	private final String result;
	private final String memo;

	public PayResult(Map<String, String> rawResult) {
		resultStatus = rawResult.get("resultStatus");
		result = rawResult.get("result");
		memo = rawResult.get("memo");
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
