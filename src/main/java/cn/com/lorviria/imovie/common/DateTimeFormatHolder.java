/*
 * Gives each thread its own yyyy-MM-dd HH:mm:ss SimpleDateFormat, so no instance is shared between
 * threads.
 */
package cn.com.lorviria.imovie.common;

import java.text.SimpleDateFormat;

final class DateTimeFormatHolder extends ThreadLocal {

		@Override
		protected Object initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
}
