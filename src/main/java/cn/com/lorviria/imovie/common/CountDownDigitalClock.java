/*
 * DigitalClock used to show a countdown. On attach it creates a Handler and a ClockTicker and runs
 * the ticker once right away; the ticker works from endMillis. A ClockObserver watches system
 * settings from construction; it is unregistered on detach and registered again on the next
 * attach. updateTimeFormat picks a 24-hour or 12-hour pattern from the system setting. Static
 * helpers split a millisecond span into days, hours, minutes and seconds.
 */
package cn.com.lorviria.imovie.common;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.DigitalClock;

import java.util.Calendar;

/**
 * 倒计时时间显示控件
 *
 */
public class CountDownDigitalClock extends DigitalClock {
	Calendar calendar;
	String timeFormat;
	OnFinishedListener listener;

	@SuppressWarnings("unused")
	private ClockObserver settingsObserver;
	
	/**
	 * Set on detach so the next attach registers the settings observer again, since initClock
	 * already registered it once at construction.
	 */
	boolean detached = false;
	
	/**
	 * 结束时间毫秒数（ClockTicker 以它减去当前时间得出剩余毫秒数）
	 */
	long endMillis;

	final public void setEndMillis(long endMillis) {
		this.endMillis = endMillis;
	}

	final public void setListener(
			OnFinishedListener listener) {
		this.listener = listener;
	}

	public CountDownDigitalClock(Context context) {
		super(context);
		initClock();
	}

	public CountDownDigitalClock(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		initClock();
	}

	private void initClock() {
		if (this.calendar == null) {
			this.calendar = Calendar.getInstance();
		}
		this.settingsObserver = new ClockObserver(CountDownDigitalClock.this);
		getContext()
				.getContentResolver()
				.registerContentObserver(
						Settings.System.CONTENT_URI,
						true,
						this.settingsObserver);
		updateTimeFormat();
	}

	// 毫秒数中的整天数
	static int getDays(long millis) {
		return (int) (millis / 86400000L);
	}

	final void updateTimeFormat() {
		if (DateFormat.is24HourFormat(getContext()))
			this.timeFormat = "k:mm";
		else
			this.timeFormat = "h:mm aa";
	}

	// 不足一天部分的小时数
	static int getHours(long millis) {
		// For 90061000 ms (1 day, 1 h, 1 min, 1 s), getDays, getHours, getMinutes and getSeconds
		// each return 1. The remainder is cast to int before dividing and always fits, because its
		// size is under one day of milliseconds. Negative spans give negative parts.
		return (int) (millis % 86400000L) / 3600000;
	}

	// 不足一小时部分的分钟数
	static int getMinutes(long millis) {
		return (int) (millis % 86400000L) % 3600000 / 60000;
	}

	// 不足一分钟部分的秒数
	static int getSeconds(long millis) {
		return (int) (millis % 86400000L) % 3600000 % 60000 / 1000;
	}

	Handler handler;
	Runnable tickRunnable;

	protected void onAttachedToWindow() {
		if (detached) {
			getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.settingsObserver);
		}
		detached = false;
		super.onAttachedToWindow();
		// The no-argument Handler binds to the looper of the thread doing the attach. A fresh
		// ticker is made on each attach and run once immediately.
		this.handler = new Handler();
		tickRunnable = new ClockTicker(CountDownDigitalClock.this);
		this.tickRunnable.run();
	}

	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getContext().getContentResolver().unregisterContentObserver(this.settingsObserver);
		detached = true;
	}
}
