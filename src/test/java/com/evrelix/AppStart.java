package com.evrelix;

import static com.evrelix.AppTest.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;

import com.evrelix.common.DzaoModule;
import com.facebook.react.bridge.PromiseImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		DzaoModule module = module();
		System.out.println(main);
		for (Intent screen; (screen = next()) != null; idleMainLooper(3, TimeUnit.SECONDS)) {
			System.out.println(AppTest.start(screen));
		}
		module.checkNotificationOpend(new PromiseImpl(args -> System.out.println("checkNotificationOpend: " + args[0]), null));
		idleMainLooper();
	}
}
