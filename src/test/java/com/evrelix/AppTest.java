package com.evrelix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.content.*;
import android.provider.Settings;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.evrelix.common.*;
import com.facebook.react.bridge.*;
import com.sun.net.httpserver.*;
import com.tencent.bugly.beta.Beta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	static Activity main;
	Application app = RuntimeEnvironment.getApplication();
	Answer answer = new Answer();
	File file = new File(app.getCacheDir(), "a.txt");
	SharedPreferences settings = app.getSharedPreferences("dzaoSetting", 0);

	static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static Activity start(Intent intent) throws Exception {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	static <T> T await(Supplier<T> value) throws Exception {
		T t;
		for (int i = 0; (t = value.get()) == null && i < 500; i++) {
			idleMainLooper();
			Thread.sleep(10);
		}
		return t;
	}

	/** DzaoModule as React Native reaches it, hosted by the launcher's activity */
	static DzaoModule module() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		main = start(app.getPackageManager().getLaunchIntentForPackage("com.evrelix"));
		ReactApplicationContext context = new ReactApplicationContext(app);
		context.onHostResume(main);
		return (DzaoModule) new DzaoPackage().createNativeModules(context).get(0);
	}

	static class Answer {
		volatile String value;
		final Callback callback = args -> value = "resolve:" + args[0];
		final Promise promise = new PromiseImpl(callback, args -> value = "reject:" + args[0] + ":" + args[1]);

		String get() throws Exception {
			String got = await(() -> value);
			value = null;
			return got;
		}
	}

	static String serve(HttpHandler handler) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", handler);
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	Activity startWithAd() throws Exception {
		Files.copy(new File("src/main/res/drawable/splash.png").toPath(), new File(Constants.splashAdPath).toPath());
		settings.edit().putString("adCache", "{'href':'/n'}").commit();
		start(new Intent(app, MainActivity.class));
		assertEquals(SplashActivity.class.getName(), next().getComponent().getClassName());
		return start(next());
	}

	@Test
	public void splashOpensGuideUntilItsButtonIsPressed() throws Exception {
		Intent splash = new Intent(app, SplashActivity.class);
		start(splash);
		idleMainLooper(3, TimeUnit.SECONDS);
		start(next()).findViewById(R.id.startBtn).performClick();
		start(splash);
		idleMainLooper(3, TimeUnit.SECONDS);
		assertNull(next());
	}

	@Test
	public void adLinkOpensMainActivityAndTapOnCountdownSavesSkip() throws Exception {
		Activity ad = startWithAd();
		ad.findViewById(R.id.adImg).performClick();
		Intent link = next();
		assertEquals("dzao://dzao/n", link.getDataString());
		assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
		TextView timeTv = ad.findViewById(R.id.timeTv);
		idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("2s 跳过", timeTv.getText().toString());
		timeTv.performClick();
		assertTrue(ad.isFinishing());
		assertEquals("{\"href\":\"/n\",\"skip\":true}", settings.getString("adCache", null));
	}

	@Test
	public void countdownEndClosesWithoutSkip() throws Exception {
		Activity ad = startWithAd();
		idleMainLooper(4, TimeUnit.SECONDS);
		assertTrue(ad.isFinishing());
		assertEquals("{'href':'/n'}", settings.getString("adCache", null));
	}

	@Test
	public void getFielPathBySchemeCopiesIntoExternalFiles() throws Exception {
		Files.writeString(file.toPath(), "hi");
		DzaoModule module = module();
		module.getFielPathByScheme(file.toURI().toString(), answer.promise);
		File copy = new File(main.getExternalFilesDir(null), "a.txt");
		assertEquals("resolve:" + copy, answer.get());
		assertEquals("hi", Files.readString(copy.toPath()));
		module.getFielPathByScheme("a", answer.promise);
		assertTrue(answer.get().startsWith("reject:"));
	}

	@Test
	public void uploadPostsTheFileAndRejectsARefusal() throws Exception {
		Files.writeString(file.toPath(), "hi");
		String params = "{'url':'" + serve(x -> {
			byte[] body = x.getRequestBody().readAllBytes();
			x.sendResponseHeaders(x.getRequestURI().getPath().equals("/") ? 200 : 403, body.length);
			x.getResponseBody().write(body);
			x.close();
		}) + "/','filePath':'" + file + "'}";
		DzaoModule module = module();
		module.uploadFile(params, answer.promise);
		assertTrue(answer.get().contains("name=\"file\"; filename=\"a.txt\"\r\n\r\nhi\r\n"));
		module.uploadFile(params.replace("/'", "/no'"), answer.promise);
		assertEquals("reject:403:Forbidden", answer.get());
		module.uploadFile("a", answer.promise);
		assertTrue(answer.get().startsWith("reject:"));
	}

	@Test
	public void upgradeInfoIsWhatTheServerLastOffered() throws Exception {
		byte[][] offer = {"{'versionName':'2.0'}".getBytes()};
		System.setProperty("bugly.upgrade.url", serve(x -> {
			x.sendResponseHeaders(200, offer[0].length);
			x.getResponseBody().write(offer[0]);
			x.close();
		}));
		DzaoModule module = module();
		module.checkUpgrade();
		await(Beta::getUpgradeInfo);
		module.loadUpgradeInfo(answer.callback);
		assertEquals("resolve:{vName=2.0}", answer.get());
		offer[0] = new byte[0];
		module.checkUpgrade();
		await(() -> Beta.getUpgradeInfo() == null ? offer : null);
		module.loadUpgradeInfo(answer.callback);
		assertEquals("resolve:{vName=}", answer.get());
	}

	@Test
	public void notificationStateAndItsSettingsPage() throws Exception {
		DzaoModule module = module();
		module.checkNotificationOpend(answer.promise);
		assertEquals("resolve:1", answer.get());
		shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
		module.viewPermissonMana(answer.promise);
		idleMainLooper();
		Intent page = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, page.getAction());
		shadowOf(main).receiveResult(page, Activity.RESULT_OK, null);
		assertEquals("resolve:0", answer.get());
	}

	@Test
	public void xgRegisterBindsTheAccountUntilUnRegister() throws Exception {
		DzaoModule module = module();
		module.xgRegister("u1");
		idleMainLooper();
		SharedPreferences push = app.getSharedPreferences("XGPush", 0);
		assertEquals("u1", push.getString("account", null));
		module.xgUnRegister();
		idleMainLooper();
		assertNull(push.getString("account", null));
	}

	@Test
	public void viewVideoPlaysUnderItsCover() throws Exception {
		module().viewVideo("file:///v.mp4", new File("src/main/res/drawable/guide.png").toURI().toString());
		idleMainLooper();
		Activity video = start(next());
		ViewGroup frame = (ViewGroup) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0);
		VideoView player = (VideoView) frame.getChildAt(0);
		ImageView cover = (ImageView) frame.getChildAt(1);
		assertEquals("file:///v.mp4", shadowOf(player).getVideoURIString());
		await(cover::getDrawable);
		shadowOf(player).getOnPreparedListener().onPrepared(null);
		assertEquals(View.GONE, cover.getVisibility());
	}

	@Test
	public void previewLeavesAnEmptyAppIdOut() throws Exception {
		module().preview("https://docs.test/a.pdf", "a.pdf", "tk", "");
		idleMainLooper();
		Activity preview = start(next());
		WebView page = (WebView) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://docs.test/a.pdf", shadowOf(page).getLastLoadedUrl());
		assertEquals(Map.of("token", "tk"), shadowOf(page).getLastAdditionalHttpHeaders());
		assertEquals("a.pdf", preview.getTitle());
	}

	@Test
	public void paymentsRejectUnpaidAndWithoutWeChat() throws Exception {
		String order = "{'appid':'wx','partnerid':'1','prepayid':'p','package':'Sign=WXPay','noncestr':'n','timestamp':1,'sign':'s'}";
		DzaoModule module = module();
		next();
		module.aliPay(order, answer.promise);
		assertEquals("reject::6001:", answer.get());
		module.wechatPay(order, answer.promise);
		assertEquals("reject:wx uninstall:请先安装微信", answer.get());
		shadowOf(app.getPackageManager()).addPackage("com.tencent.mm");
		module.wechatPay(order, answer.promise);
		start(await(AppTest::next));
		assertEquals("reject:-2:null", answer.get());
	}
}
