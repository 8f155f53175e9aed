/*
 * Shows a splash advertisement loaded from a local file and closes itself after a short countdown.
 * onCreate must call init first, because the click handlers and the timer use the views that init
 * looks up. The countdown label also works as a skip button: it marks the cached ad as skipped,
 * then closes the activity. Tapping the image opens the ad's link. The timer is cancelled on stop
 * and started again on every resume.
 */
package com.evrelix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evrelix.dao.AdCacheDao;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

public class OperationActivity extends BaseActivity {
    GifImageView gifImageView=null;
    TextView timeTv=null;
    CountDownTimer timer;
    /**
     * Countdown length in seconds; it is also the number shown on the label before the first tick.
     */
    int threshold  = 3;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operaction);
        init();
        bindActions();
        settings();
        timeSettings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate on first launch, so the timer started there is
        // cancelled and replaced at once. Returning after onStop restarts the full countdown.
        timeSettings();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timer!=null){
            // Stops the countdown while the activity is hidden, so the timer cannot finish the
            // activity in the background.
            timer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (timer!=null){
                timer.cancel();
                timer = null;
            }
            if (gifImageView!=null){
                gifImageView = null;
            }
        }catch (Exception e){

        }
    }
    private void settings() {
        gifImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdCacheDao adCache = AdCacheDao.getAdCache(OperationActivity.this);
                if (adCache!=null){
                    String href = adCache.getHref();
                    // Only a non-empty link is opened, and the activity is not finished here.
                    if (!href.isEmpty()){
                        // The cached link is appended to the app's own scheme prefix and sent as a
                        // VIEW intent.
                        Uri uri= Uri.parse("dzao://dzao" + href);
                        Intent intent=new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                        overridePendingTransition(R.anim.stand,R.anim.salpha);
                    }
                }
            }
        });
    }

    private void bindActions() {
        timeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdCacheDao adCache = AdCacheDao.getAdCache(OperationActivity.this);
                if (adCache!=null){
                    // The skip flag is written back through setAdCache so it is kept. With no
                    // cached ad, the activity still closes.
                    adCache.setSkip(true);
                    AdCacheDao.setAdCache(OperationActivity.this,adCache);
                }
                finish();
                overridePendingTransition(R.anim.stand,R.anim.salpha);
            }
        });
    }

    private void timeSettings() {
        // stop a countdown that is still running so only one timer is active
        if (timer!=null){
            timer.cancel();
        }
        // The timer runs threshold+1 seconds so that integer division of the remaining time starts
        // the label at threshold. With threshold 3 the total is 4000 ms, and a first tick at 3999
        // ms shows 3.
        timer = new CountDownTimer((threshold+1) *1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeTv.setText(millisUntilFinished/1000+"s 跳过");
            }

            @Override
            public void onFinish() {
                // When time runs out, the label is hidden and the activity closes with the same
                // transition as a skip.
                timeTv.setText("");
                timeTv.setVisibility(View.GONE);
                finish();
                overridePendingTransition(R.anim.stand,R.anim.salpha);
            }
        };
        timer.start();
    }

    private void init() {
        File splashAd = new File(Constants.splashAdPath);
        gifImageView = findViewById(R.id.adImg);
        timeTv = findViewById(R.id.timeTv);
        timeTv.setText(threshold+"s 跳过");
        gifImageView.setImageURI(Uri.fromFile(splashAd));
    }
}
