/*
 * Pages through Whatsnew.pageViews. instantiateItem adds the view at a position to the container
 * and returns that same view as the page key, so isViewFromObject matches by identity. destroyItem
 * removes the view at that position again, and the page count is the size of the list.
 */
package cn.com.lorviria.imovie;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class WhatsnewPagerAdapter extends PagerAdapter {

	final Whatsnew whatsnew;

	WhatsnewPagerAdapter(Whatsnew whatsnew) {
		this.whatsnew = whatsnew;
	}

	@Override
	public final int getCount() {
		// 返回要滑动的VIEW的个数
		return whatsnew.pageViews.size();
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) whatsnew.pageViews.get(position));
	}

	@Override
	public final int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewGroup) container).addView((View) whatsnew.pageViews.get(position));
		return whatsnew.pageViews.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
