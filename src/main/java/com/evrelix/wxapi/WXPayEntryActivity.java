package com.evrelix.wxapi;

import android.os.Bundle;

import com.evrelix.BaseActivity;
import com.evrelix.utils.WxHandler;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WxHandler.getInstance().getApi().handleIntent(getIntent(), this);
	}

	@Override
	public void onResp(BaseResp resp) {
		WxHandler.getInstance().onResp(resp);
		finish();
	}
}
