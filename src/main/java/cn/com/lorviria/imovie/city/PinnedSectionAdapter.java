package cn.com.lorviria.imovie.city;

import android.widget.Adapter;

/**
 * 用于判断item类型是否是section的接口
 */
public abstract interface PinnedSectionAdapter extends Adapter {
	public abstract boolean isItemViewTypePinned(int paramInt);
}
