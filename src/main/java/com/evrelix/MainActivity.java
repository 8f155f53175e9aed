package com.evrelix;

import android.content.Intent;
import android.os.Bundle;

import com.evrelix.utils.CommonHandler;
import com.facebook.react.ReactActivity;

import java.io.File;

public class MainActivity extends ReactActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (new File(Constants.splashAdPath).exists()) {
			startActivity(new Intent(this, OperationActivity.class));
		}
		startActivity(new Intent(this, SplashActivity.class));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		CommonHandler.getInstance().onPermissionResult(this);
	}
}
