/*
 * Wraps the private app_config SharedPreferences as a lazily created singleton for string
 * settings. getInstance always builds it on the application context and replaces it when a
 * different application context is seen. Every write goes through commit, so it is stored
 * synchronously before put or remove returns.
 */
package cn.com.lorviria.imovie.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.util.Map;

/**
 * 应用配置信息存储（SharedPreferences），清除缓存时不受影响
 */
public final class AppStorage {
	/** 图片默认保存路径 */
	public static final String defaultSavePath = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/imovie/Image/";

	private static AppStorage instance;
	private final Context context;
	private final SharedPreferences preferences;

	private AppStorage(Context context) {
		this.context = context;
		preferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
	}

	public static synchronized AppStorage getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new AppStorage(context.getApplicationContext());
		}
		return instance;
	}

	/** 没有保存时返回null */
	public String get(String key) {
		return preferences.getString(key, null);
	}

	public void put(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	/**
	 * All keys share one editor and one commit; an empty argument list still commits, with no
	 * changes.
	 */
	public void remove(String... keys) {
		SharedPreferences.Editor editor = preferences.edit();
		for (String key : keys) {
			editor.remove(key);
		}
		editor.commit();
	}

	public Map<String, ?> getAll() {
		return preferences.getAll();
	}

	/** 在当前线程执行，返回时已保存 */
	public void execute(Runnable task) {
		task.run();
	}
}
