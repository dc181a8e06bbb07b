/*
 * Keeps a process-wide list of open activities so the app can close them all at once. Activities
 * join through addActivity and leave through removeActivity. exit finishes every one not already
 * finishing, then empties the list.
 */
package cn.com.lorviria.imovie.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的页面，退出应用时一并关闭
 */
public final class AppExitHelper {
	private static final AppExitHelper instance = new AppExitHelper();
	private final List<Activity> activities = new ArrayList<Activity>();

	private AppExitHelper() {
	}

	public static AppExitHelper getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/** 关闭所有页面 */
	public static void finishAllActivities() {
		// Iterating over a copy means a removeActivity call made during the loop cannot break the
		// iteration.
		for (Activity activity : new ArrayList<Activity>(instance.activities)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/** 退出应用：关闭所有页面并清空记录 */
	public static void exit() {
		finishAllActivities();
		instance.activities.clear();
	}
}
