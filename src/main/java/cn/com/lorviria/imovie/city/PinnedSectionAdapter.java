/*
 * Adapter that reports which view types the pinned list keeps stuck at the top.
 */
package cn.com.lorviria.imovie.city;

import android.widget.Adapter;

/**
 * 用于判断item类型是否是section的接口
 */
public interface PinnedSectionAdapter extends Adapter {
	boolean isItemViewTypePinned(int viewType);
}
