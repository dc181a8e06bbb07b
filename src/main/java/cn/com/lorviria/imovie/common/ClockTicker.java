/*
 * One tick of the countdown display. It reads the clock's end time and writes the remaining days,
 * hours, minutes and seconds as text. It then reposts the clock's tickRunnable for the next whole
 * second. Once the end time is reached, it calls the finish listener instead of rescheduling.
 */
package cn.com.lorviria.imovie.common;

import android.os.SystemClock;

final class ClockTicker implements Runnable {
	final CountDownDigitalClock clock;

	ClockTicker(CountDownDigitalClock clock) {
		this.clock = clock;
	}

	@Override
	public final void run() {
		// A detached clock returns without reposting, which ends the tick chain.
		if (this.clock.detached) {
			return;
		}

		// 当前时间毫秒数
		long compareMillis = System.currentTimeMillis();

		// 结束时间减去当前时间，即是倒计时毫秒数
		compareMillis = (this.clock.endMillis - compareMillis);

		// 倒计时完成
		if (compareMillis <= 0) {
			this.clock.listener.onFinished();
		} else {
			if (compareMillis > 0) {
				int compareDays = CountDownDigitalClock.getDays(compareMillis);
				int compareHours = CountDownDigitalClock.getHours(compareMillis);
				int compareMinutes = CountDownDigitalClock.getMinutes(compareMillis);
				int compareSeconds = CountDownDigitalClock.getSeconds(compareMillis);
				String str = compareDays + "天" + compareHours + "小时"
						+ compareMinutes + "分" + compareSeconds + "秒";
				this.clock.setText(str);
				this.clock.invalidate();
			}
			long now = SystemClock.uptimeMillis();
			// Rounds up to the next uptime second boundary so ticks stay aligned, e.g. now 12345
			// gives 13000, and now exactly 12000 waits the full 1000.
			long next = now + (1000 - now % 1000);
			this.clock.handler.postAtTime(this.clock.tickRunnable, next);
		}
	}

}
