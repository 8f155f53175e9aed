package com.evrelix.dao;

import android.content.Context;

import com.google.gson.Gson;

public class AdCacheDao {
	private String href;
	private boolean skip;

	public static AdCacheDao getAdCache(Context context) {
		return new Gson().fromJson(context.getSharedPreferences("dzaoSetting", Context.MODE_PRIVATE).getString("adCache", null), AdCacheDao.class);
	}

	public static void setAdCache(Context context, AdCacheDao adCache) {
		context.getSharedPreferences("dzaoSetting", Context.MODE_PRIVATE).edit().putString("adCache", new Gson().toJson(adCache)).apply();
	}

	public String getHref() {
		return href;
	}

	public void setSkip(boolean skip) {
		this.skip = skip;
	}
}
