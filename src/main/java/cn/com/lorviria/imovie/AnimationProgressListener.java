/*
 * Callback receiving the interpolated time of each animation frame.
 */
package cn.com.lorviria.imovie;

public interface AnimationProgressListener {
	public void onProgress(float interpolatedTime);
}
