/*
 * Callback from the letter index bar. It receives the touched slot's position, counted from the
 * top.
 */
package cn.com.lorviria.imovie.city;

/**
 * 索引栏选中回调：index为索引栏自上而下的位置
 */
public interface IndexSelectCallback {

	void onIndexSelected(int index);
}
