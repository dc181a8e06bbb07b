/*
 * Gives each thread its own MM-dd SimpleDateFormat, so no instance is shared between threads.
 */
package cn.com.lorviria.imovie.common;

import java.text.SimpleDateFormat;

final class MonthDayFormatHolder extends ThreadLocal {

		@Override
		protected Object initialValue() {
			return new SimpleDateFormat("MM-dd");
		}
}
