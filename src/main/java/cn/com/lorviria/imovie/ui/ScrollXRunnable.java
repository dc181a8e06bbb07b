/*
 * Pans MyImageView horizontally over 200 ms by reposting itself on the view's handler. Each run
 * pans by x times elapsed milliseconds, minus the offset already applied in lastDx.
 */
package cn.com.lorviria.imovie.ui;

final class ScrollXRunnable implements Runnable {
	final MyImageView view;
	private final float duration = 200.0f;
	private final long beginTime;
	private final float x;

	ScrollXRunnable(MyImageView view, long beginTime, float x) {
		this.view = view;
		this.beginTime = beginTime;
		this.x = x;
	}

	@Override
	public void run() {
		long thisTime = System.currentTimeMillis();
		// With x = 0.5 and 80 ms elapsed the target is 40; if lastDx was 25, this frame pans 15.
		// The cap at 200 stops the reposting.
		float process = Math.min(duration, (float) (thisTime - beginTime));
		view.panBy(x * process - view.lastDx, 0f);
		view.lastDx = x * process;
		if (process < duration) {
			view.handler.post(this);
		}
	}
}
