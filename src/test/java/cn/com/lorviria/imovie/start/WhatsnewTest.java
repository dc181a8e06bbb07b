/*
 * Opens the first-run guide and checks that it has three pages and three dots. It then moves to
 * the last page and taps the enter button. That must start the city picker with "Whatsnew" as its
 * type and finish the guide.
 */
package cn.com.lorviria.imovie.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.Whatsnew;
import cn.com.lorviria.imovie.city.PinnedSectionListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first-run guide, three pages with a dot each, then the city picker. */
@RunWith(RobolectricTestRunner.class)
public class WhatsnewTest {

	@Test
	public void lastPageLeadsToTheCityPicker() {
		Whatsnew guide = Robolectric.buildActivity(Whatsnew.class).setup().get();
		ViewPager pages = guide.findViewById(R.id.guidePages);
		ViewGroup dots = guide.findViewById(R.id.viewGroup);
		assertEquals(3, pages.getAdapter().getCount());
		assertEquals(3, dots.getChildCount());
		pages.setCurrentItem(2);
		// The first dot's visibility is read only after setCurrentItem(2), the last index of the
		// three pages, where it must be GONE.
		assertEquals(View.GONE, dots.getChildAt(0).getVisibility());
		guide.findViewById(R.id.new4_intoApp).performClick();
		Intent next = shadowOf(guide).getNextStartedActivity();
		assertEquals(PinnedSectionListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Whatsnew", next.getStringExtra("type"));
		assertTrue(guide.isFinishing());
	}
}
