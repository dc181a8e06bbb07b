/*
 * Content observer that asks the owning CountDownDigitalClock to refresh its time format whenever
 * a change is reported. The callbacks are delivered through a Handler created on the thread that
 * constructs the observer.
 */
package cn.com.lorviria.imovie.common;

import android.database.ContentObserver;
import android.os.Handler;

final class ClockObserver extends ContentObserver {
	final CountDownDigitalClock clock;

	public ClockObserver(CountDownDigitalClock clock) {
		super(new Handler());
		this.clock = clock;
	}

	/** 更改时间格式 */
	@Override
	public final void onChange(boolean selfChange) {
		this.clock.updateTimeFormat();
	}

}
