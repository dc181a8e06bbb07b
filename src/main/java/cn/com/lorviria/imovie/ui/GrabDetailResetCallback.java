/*
 * When the countdown finishes, sets the grab detail screen's countdown clock text to 0.
 */
package cn.com.lorviria.imovie.ui;

final class GrabDetailResetCallback implements cn.com.lorviria.imovie.common.OnFinishedListener {

	GrabDetailResetCallback(GrabDetailActivity activity) {
		this.activity = activity;
	}

	final GrabDetailActivity activity;

	@Override
	public final void onFinished() {
		activity.countDownClock.setText("0");
	}
}
