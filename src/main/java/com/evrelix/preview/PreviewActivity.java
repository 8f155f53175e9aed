package com.evrelix.preview;

import android.os.Bundle;
import android.webkit.WebView;

import com.evrelix.BaseActivity;

import java.util.*;

public class PreviewActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		setTitle(getIntent().getStringExtra("fileName"));
		Map<String, String> headers = new HashMap<>();
		for (String name : new String[]{"token", "appId"}) {
			if (getIntent().hasExtra(name)) {
				headers.put(name, getIntent().getStringExtra(name));
			}
		}
		webView.loadUrl(getIntent().getDataString(), headers);
	}
}
