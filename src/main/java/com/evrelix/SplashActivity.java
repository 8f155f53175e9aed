/*
 * Waits three seconds on launch and then finishes itself in every case. Before finishing, it opens
 * the guide screen only when the installed version code is greater than the stored one and the
 * guide has not been shown yet.
 */
package com.evrelix;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.evrelix.utils.CommonUtil;

public class SplashActivity extends BaseActivity {

    Intent intent = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainApplication.getInstance().addActivity(SplashActivity.this);

        init();
    }

    private void init() {
        String versionCode = new CommonUtil().getVersionCode(this);
        SharedPreferences sharedPreferences = getSharedPreferences("dzaoSetting",MODE_PRIVATE);

        boolean guideShowed = sharedPreferences.getBoolean("guideShowed", false);

        int lastVCode = sharedPreferences.getInt("lastVCode", 0);

        // Example: version code "5", no stored value (default 0) and guideShowed false open the
        // guide. Nothing is written to the preferences here.
        if (Integer.parseInt(versionCode) > lastVCode && !guideShowed){
            intent = new Intent(this,GuideActivity.class);
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (intent != null){
                    startActivity(intent);
                }
                finish();
                overridePendingTransition(R.anim.stand,R.anim.salpha);
            }
        },3000);
    }
}
