package com.evrelix.aliyunVideo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.evrelix.BaseActivity;
import com.evrelix.R;

import java.io.InputStream;
import java.net.URL;

public class VideoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
		final ImageView cover = (ImageView) findViewById(R.id.cover);
		final String coverUrl = getIntent().getStringExtra("coverUrl");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try (InputStream in = new URL(coverUrl).openStream()) {
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							cover.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					Log.w("VideoActivity", "cover not loaded", e);
				}
			}
		}).start();
		VideoView videoView = (VideoView) findViewById(R.id.videoView);
		videoView.setMediaController(new MediaController(this));
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				cover.setVisibility(View.GONE);
			}
		});
		String url = getIntent().getStringExtra("url");
		if (url != null) {
			videoView.setVideoURI(Uri.parse(url));
			videoView.start();
		}
	}
}
