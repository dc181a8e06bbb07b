/*
 * Contract through which an operation reports a plain true or false outcome.
 */
package cn.com.lorviria.imovie.ui;

/**
 * 回调接口，实现onResult回调方法
 */
public interface OnResultCallback {

	void onResult(boolean result);
	
}
