package com.evrelix;

import android.os.Bundle;

import com.evrelix.utils.CommonUtil;

public class GuideActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		findViewById(R.id.startBtn).setOnClickListener(v -> {
			getSharedPreferences("dzaoSetting", MODE_PRIVATE).edit()
					.putBoolean("guideShowed", true)
					.putInt("lastVCode", Integer.parseInt(new CommonUtil().getVersionCode(this)))
					.apply();
			finish();
			overridePendingTransition(R.anim.stand, R.anim.salpha);
		});
	}
}
