/*
 * Pans MyImageView vertically over 200 ms by reposting itself on the view's handler. Each run pans
 * by y times elapsed milliseconds, minus the offset already applied in lastDy.
 */
package cn.com.lorviria.imovie.ui;

final class ScrollYRunnable implements Runnable {
	final MyImageView view;
	private final float duration = 200.0f;
	private final long beginTime;
	private final float y;

	ScrollYRunnable(MyImageView view, long beginTime, float y) {
		this.view = view;
		this.beginTime = beginTime;
		this.y = y;
	}

	@Override
	public void run() {
		long thisTime = System.currentTimeMillis();
		// With y = 2 and 50 ms elapsed the target is 100; if lastDy was 60, this frame pans 40.
		// The cap at 200 stops the reposting.
		float process = Math.min(duration, (float) (thisTime - beginTime));
		view.panBy(0f, y * process - view.lastDy);
		view.lastDy = y * process;
		if (process < duration) {
			view.handler.post(this);
		}
	}
}
