// Stand-in of React Native's ReactApplicationContext.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.*;

public class ReactApplicationContext extends ContextWrapper {
	private Activity currentActivity;

	public ReactApplicationContext(Context context) {
		super(context);
	}

	public void onHostResume(Activity activity) {
		currentActivity = activity;
	}

	public Activity getCurrentActivity() {
		return currentActivity;
	}
}
