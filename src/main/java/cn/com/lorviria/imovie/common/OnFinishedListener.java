/*
 * Callback that ClockTicker invokes through the clock's listener once the remaining time reaches
 * zero or below.
 */
package cn.com.lorviria.imovie.common;

/** 倒计时完成监听 */
public interface OnFinishedListener {
	public void onFinished();
}
