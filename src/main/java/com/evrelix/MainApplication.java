package com.evrelix;

import android.app.*;

import java.util.*;

public class MainApplication extends Application {
	private static MainApplication instance;
	private final List<Activity> activities = new ArrayList<>();

	public static MainApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Constants.splashAdPath = getFilesDir() + "/splashAd.gif";
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}
}
