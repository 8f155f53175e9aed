/*
 * Exposes native features to React Native JavaScript under the name DzaoModule. These cover file
 * copy and upload, Bugly upgrade checks, Tencent push registration and notification status, Alipay
 * and WeChat payment, and video and file preview screens. Most methods post their work to the main
 * looper and report back through a Promise or Callback. The two payment methods instead start a
 * new background thread on each call. Some methods hand their promise to helper objects instead of
 * settling it themselves.
 */
package com.evrelix.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.evrelix.PreviewContainActivity;
import com.evrelix.aliyunVideo.VideoActivity;
import com.evrelix.common.alipay.PayResult;
import com.evrelix.utils.CommonHandler;
import com.evrelix.utils.CommonUtil;
import com.evrelix.utils.WxHandler;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import java.io.File;
import java.net.URI;
import java.util.Map;

public class DzaoModule extends ReactContextBaseJavaModule {
    private Gson gson = new Gson();
    private Handler handler = new Handler(Looper.getMainLooper());

    public DzaoModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "DzaoModule";
    }

    private void runOnMainThread(Runnable runnable){
        // Posting with zero delay always queues the runnable. Even when called on the main thread,
        // the work runs later and the bridge method returns at once.
        handler.postDelayed(runnable, 0);
    }

    @ReactMethod
    public void getFielPathByScheme(final String scheme, final Promise promise){
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // File(URI) accepts only absolute file: URIs. Another scheme, a failed copy or
                    // a missing current activity throws, and the catch rejects the promise.
                    File file = new File(new URI(scheme));
                    // The destination is the current activity's external files directory plus the
                    // source file name; for example, a source ending in /a.pdf is copied to that
                    // directory as a.pdf.
                    String fileName = getCurrentActivity().getExternalFilesDir("/") + "/" + file.getName();
                    CommonUtil.copyFile(file.getPath(), fileName);


                    promise.resolve(new File(fileName).getPath());
                }catch (Exception e){promise.reject(e.getLocalizedMessage(), e);}
            }
        });
    }

    @ReactMethod
    public void uploadFile(final String params, final Promise promise){
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try{
                    // The promise is handed to upload. This block rejects it, and logs the
                    // message, only when upload throws synchronously.
                    new CommonUtil().upload(params, promise);
                }catch (Exception e){
                    promise.reject(e.getLocalizedMessage(), e);
                    Log.e("upload modal",e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * 检查升级信息
     */
    @ReactMethod
    public void loadUpgradeInfo(final Callback cb){
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
                WritableMap map = Arguments.createMap();

                // A null upgrade info gives an empty vName rather than an error.
                map.putString("vName",upgradeInfo == null ? "" : upgradeInfo.versionName);
                // The callback receives one map that holds only vName.
                cb.invoke(map);
            }
        });
    }

    @ReactMethod
    public void checkUpgrade(){
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Beta.checkUpgrade();
            }
        });
    }

    @ReactMethod
    public void checkNotificationOpend(final Promise promise){
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try{
                    boolean notificationOpened = XGPushManager.isNotificationOpened(getCurrentActivity());
                    // The result is the string "1" or "0", not a boolean, so callers compare
                    // strings.
                    promise.resolve(notificationOpened ? "1" : "0");
                }catch (Exception e){
                    promise.reject(e.getLocalizedMessage(), e);
                }
            }
        });
    }

    @ReactMethod
    public void viewPermissonMana(final Promise promise){
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try{

                    new CommonUtil().viewPermissionMana(getCurrentActivity());

                    // The promise is not settled here; it is stored on the shared CommonHandler
                    // after the screen opens. If opening the screen throws, the promise is
                    // rejected before it is stored.
                    CommonHandler.getInstance().setPromise(promise);
                }catch (Exception e){
                    promise.reject(e.getLocalizedMessage(), e);
                }
            }
        });
    }

    /**
     * 支付宝支付
     */
    @ReactMethod
    public void aliPay(final String orderInfo, final Promise promise){
        // payV2 blocks until the Alipay flow returns, so this work runs on its own thread rather
        // than the main looper.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                try{
                    PayTask alipay = new PayTask(getCurrentActivity());
                    Map<String, String> result = alipay.payV2(orderInfo,true);
                    Log.i("msp", result.toString());

                    PayResult payResult = new PayResult(result);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success, every entry of the raw result map is copied as a string into
                        // the resolved map.
                        WritableMap map = Arguments.createMap();
                        for (String key : result.keySet()) {
                            map.putString(key, result.get(key));
                        }
                        promise.resolve(map);
                    } else {
                        // Otherwise the rejection code is the result text, and the error message
                        // joins status and text with a colon: status S and text T give "S:T".
                        promise.reject(resultInfo,new RuntimeException(resultStatus + ":" + resultInfo));
                    }
                }catch (Exception e){

                    promise.reject(e.getLocalizedMessage(), e);
                }
            }
        };

        new Thread(payRunnable).start();
    }

    @ReactMethod
    public void wechatPay(final String orderInfo, final Promise promise){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                // The install check also runs on the background thread. Without WeChat installed,
                // the promise is rejected with code "wx uninstall" and a message for the user.
                if(!CommonUtil.isWeixinAvilible(getCurrentActivity())){
                    promise.reject("wx uninstall","请先安装微信");
                }else{
                    try{
                        // Only a thrown exception rejects the promise here; otherwise the promise
                        // goes to WxHandler together with the order string.
                        WxHandler.getInstance().weChatPay(orderInfo, promise);
                    }catch (Exception e){
                        promise.reject(e.getLocalizedMessage(), e);
                    }
                }
            }
        };

        new Thread(payRunnable).start();
    }

    @ReactMethod
    public void xgRegister(final String userId){
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // userId is passed as the account to bind. The outcome is only logged, and nothing
                // is reported back to JavaScript.
                XGPushManager.registerPush(getCurrentActivity(), userId, new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object o, int i) {
                        Log.d("TPush", "注册成功，设备token为：" + o);
                    }
                    @Override
                    public void onFail(Object o, int i, String s) {
                        Log.d("TPush", "注册失败，错误码：" + i +",错误信息：" + s);
                    }
                });
            }
        });
    }

    @ReactMethod
    public void xgUnRegister(){
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                XGPushManager.unregisterPush(getCurrentActivity());
            }
        });
    }

    @ReactMethod
    public void viewVideo(final String url, final String coverUrl) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getCurrentActivity(), VideoActivity.class);
                // Null or empty arguments are left out of the intent, so VideoActivity sees a
                // missing extra rather than an empty string.
                if (!TextUtils.isEmpty(url)) {
                    intent.putExtra("url", url);
                }
                if (!TextUtils.isEmpty(coverUrl)) {
                    intent.putExtra("coverUrl", coverUrl);
                }
                getCurrentActivity().startActivity(intent);
            }
        });
    }

    @ReactMethod
    public void preview(final String url, final String fileName, final String token, final String appId) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getCurrentActivity(), PreviewContainActivity.class);
                if (!TextUtils.isEmpty(url)) {
                    // The URL becomes the intent's data URI rather than an extra. The other three
                    // values are added as extras, each only when it is non-empty.
                    intent.setData(Uri.parse(url));
                }
                if (!TextUtils.isEmpty(fileName)) {
                    intent.putExtra("fileName", fileName);
                }
                if (!TextUtils.isEmpty(token)) {
                    intent.putExtra("token", token);
                }
                if (!TextUtils.isEmpty(appId)) {
                    intent.putExtra("appId", appId);
                }
                getCurrentActivity().startActivity(intent);
            }
        });
    }
}
