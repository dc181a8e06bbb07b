/*
 * Single-method callback with no arguments and no result.
 */
package cn.com.lorviria.imovie.ui;

public interface OnDoneCallback {

	void onDone();
}
