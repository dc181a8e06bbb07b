/*
 * Keeps a row of page indicator dots in step with a ViewPager. Only page selection is handled;
 * both scroll callbacks are left empty. The indicators array is read from the Whatsnew instance
 * passed to the constructor.
 */
package cn.com.lorviria.imovie;

import android.support.v4.view.ViewPager;
import android.view.View;

final class WhatsnewPageListener implements ViewPager.OnPageChangeListener {
  final Whatsnew whatsnew;

  WhatsnewPageListener(Whatsnew whatsnew) {
    this.whatsnew = whatsnew;
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
  }

  @Override
  public final void onPageScrolled(int position, float offset, int offsetPixels) {
  }

  // Highlights the indicator of the selected page; all indicators are hidden on the last page
  @Override
  public final void onPageSelected(int position) {
    int index = 0;

    // Visits every indicator once, and position must be a valid index into indicators. Example
    // with 4 indicators: position 1 leaves all four visible, focuses dot 1 and resets dots 0, 2
    // and 3; position 3 sets all four GONE.
    while (index < this.whatsnew.indicators.length) {
      if (position == this.whatsnew.indicators.length - 1) {
        for (int j = 0; j < this.whatsnew.indicators.length; ++j) {
          this.whatsnew.indicators[index].setVisibility(View.GONE);
        }
      } else {
        for (int j = 0; j < this.whatsnew.indicators.length; ++j) {
          this.whatsnew.indicators[index].setVisibility(View.VISIBLE);
        }
      }

      this.whatsnew.indicators[position].setBackgroundResource(R.drawable.dot_focus);
      if (position != index) {
        this.whatsnew.indicators[index].setBackgroundResource(R.drawable.dot_nor);
      }

      ++index;
    }

  }
}
