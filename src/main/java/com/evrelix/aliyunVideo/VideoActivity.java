package com.evrelix.aliyunVideo;

import android.graphics.*;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.*;

import com.evrelix.BaseActivity;

import java.io.InputStream;
import java.net.URL;

public class VideoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoView videoView = new VideoView(this);
		ImageView cover = new ImageView(this);
		FrameLayout frame = new FrameLayout(this);
		frame.addView(videoView);
		frame.addView(cover);
		setContentView(frame);
		String coverUrl = getIntent().getStringExtra("coverUrl");
		if (coverUrl != null) new Thread(() -> {
			try (InputStream in = new URL(coverUrl).openStream()) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				runOnUiThread(() -> cover.setImageBitmap(bitmap));
			} catch (Exception e) {
				Log.w("VideoActivity", "cover not loaded", e);
			}
		}).start();
		videoView.setMediaController(new MediaController(this));
		videoView.setOnPreparedListener(mp -> cover.setVisibility(View.GONE));
		String url = getIntent().getStringExtra("url");
		if (url != null) {
			videoView.setVideoURI(Uri.parse(url));
			videoView.start();
		}
	}
}
