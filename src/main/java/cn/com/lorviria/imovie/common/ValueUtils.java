/*
 * Parsing, formatting and validation helpers for text values. The int, double and boolean parsers
 * swallow failures and return a fallback instead of throwing. The date formatters all first parse
 * the input as yyyy-MM-dd and return Unknown when that fails. Each date format sits in a
 * ThreadLocal holder, so every thread uses its own SimpleDateFormat.
 */
package cn.com.lorviria.imovie.common;

import android.text.format.DateUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

public final class ValueUtils {
	/**
	 * Eleven digits: a 1, then 3, 5 or 8, then nine more; matches() requires the whole string to
	 * fit.
	 */
	private static final Pattern phonePattern = Pattern.compile("[1][358]\\d{9}");
	private static final Pattern emailPattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
	private static final ThreadLocal dateTimeFormat = new DateTimeFormatHolder();
	private static final ThreadLocal dateFormat = new DateFormatHolder();
	private static final ThreadLocal monthDayFormat = new MonthDayFormatHolder();
	private static final ThreadLocal dateMinuteFormat = new DateMinuteFormatHolder();
	
	/**
	 * Goes through toString, so an Integer or a numeric String both work; null or unparsable text
	 * gives 0.
	 */
	public static int toInt(Object value) {
		return value == null ? 0 : parseInt(value.toString());
	}

	/**
	 * Any failure, including a null value, returns defaultValue.
	 */
	public static Double parseDouble(String value, Double defaultValue) {
		Double result = defaultValue;
		try {
			result = Double.parseDouble(value);
		}catch(Exception e) {
		}
		return result;
	}
	
	public static String formatDate(String strDate) {
		Date date = parseDate(strDate);
		return date == null ? "Unknown" : ((SimpleDateFormat)dateFormat.get()).format(date);
	}
	
	public static String formatMonthDay(String strDate) {
		Date date = parseDate(strDate);
		return date == null ? "Unknown" : ((SimpleDateFormat)monthDayFormat.get()).format(date);
	}
	
	public static String formatDateMinute(String strDate) {
		Date date = parseDate(strDate);
		// Since parseDate keeps only the day, the time part here always comes out as 00:00.
		return date == null ? "Unknown" : ((SimpleDateFormat)dateMinuteFormat.get()).format(date);
	}
	
	// True when the parsed date falls on today or a later day; false when it cannot be parsed.
	public static boolean isTodayOrLater(String strDate) {
		Date date = parseDate(strDate);
		Calendar now = Calendar.getInstance();
		int delta = 0;
		
		if (date != null) {
			long base = date.getTime() + now.getTimeZone().getOffset(date.getTime());
			// Both times become whole days since the epoch, counted in the local time zone. A date
			// of tomorrow gives delta -1, so the result is true.
			delta = (int)((now.getTimeInMillis() + now.getTimeZone().getOffset(now.getTimeInMillis())) / DateUtils.DAY_IN_MILLIS - base /DateUtils.DAY_IN_MILLIS); 
		}
		return date != null && delta <= 0;
	}
	
	/**
	 * Rounds half up to one decimal: 2.45 gives 2.5 and 2.44 gives 2.4. Text that is not a number
	 * throws NumberFormatException.
	 */
	public static BigDecimal toDecimalOneDigit(String value) {
		return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP);
	}
	
	/**
	 * Same rounding with two decimals: 3.145 gives 3.15.
	 */
	public static BigDecimal toDecimalTwoDigits(String value) {
		return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP);
	}
	
	/**
	 * Null and empty count as blank, and so do strings made only of space, tab, carriage return
	 * and line feed. Any other character, even other whitespace, returns false at once.
	 */
	public static boolean isBlank(String value) {
		boolean result = false;
		if (value == null || "".equals(value)) {
			result = true;
		} else {
			for (int i = 0; i < value.length(); i++) {
				switch (value.charAt(i)) {
				case ' ':						
				case '\t':						
				case '\r':						
				case '\n':
					break;
				default:
					return result;
				}
			}
			result = true;
		}
		return result;
	}
	
	public static boolean isPhoneNumber(String value) {
		boolean result = false;
		// The trim only serves the emptiness check; the pattern runs on the untrimmed value, so
		// surrounding spaces make it fail.
		if (value != null && value.trim().length() != 0) {
			result = phonePattern.matcher(value).matches();
		}		
		return result;
	}
	
	/**
	 * Returns 0 on any failure, so 0 and unparsable text look the same to the caller.
	 */
	public static int parseInt(String value) {
		int result = 0;
		try {
			result = Integer.parseInt(value);
		}catch(Exception e) {
		}
		return result;
	}
	
	public static boolean parseBoolean(String value) {
		boolean result = false;
		try {
			// True only for the word true in any letter case; everything else, null included, is
			// false.
			result = Boolean.parseBoolean(value);
		}catch(Exception e) {
		}
		return result;
	}
	
	/**
	 * Parses from the start of the text as yyyy-MM-dd, so trailing text such as a time is ignored.
	 * A parse failure gives null.
	 */
	private static Date parseDate(String strDate) {
		Date date = null;
		try {
			date = ((SimpleDateFormat)dateFormat.get()).parse(strDate);
		} catch(ParseException e) {
		}

		return date;
	}
}
