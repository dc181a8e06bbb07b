/*
 * Records the app's package name in a static field from a Context; a null context only logs and
 * returns false, keeping the previous value.
 */
package com.elrovex;

import android.content.Context;
import android.util.Log;

public final class PathUtil {
	private static String packageName = "";

	protected static void reset() {
	}

	protected static boolean initPackageName(final Context context) {
		boolean flag;
		if (context != null) {
			PathUtil.packageName = context.getPackageName();
			flag = true;
		} else {
			Log.d(PathUtil.packageName, "Error: No SD Card!");
			flag = false;
		}
		return flag;
	}

}
