package com.evrelix.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class AdCacheDao {
	private String href;
	private boolean skip;

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("dzaoSetting", Context.MODE_PRIVATE);
	}

	public static AdCacheDao getAdCache(Context context) {
		return new Gson().fromJson(preferences(context).getString("adCache", null), AdCacheDao.class);
	}

	public static void setAdCache(Context context, AdCacheDao adCache) {
		preferences(context).edit().putString("adCache", new Gson().toJson(adCache)).apply();
	}

	public String getHref() {
		return href;
	}

	public void setSkip(boolean skip) {
		this.skip = skip;
	}
}
