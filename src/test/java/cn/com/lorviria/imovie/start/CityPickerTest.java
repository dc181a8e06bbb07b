/*
 * Opens the city picker with a type extra naming the screen it was opened from, then works through
 * its list. open builds the activity and idles the main looper so posted work has run. row asks
 * the adapter for a fresh view at a position, so a row can be read and clicked without laying out
 * the list.
 */
package cn.com.lorviria.imovie.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.lorviria.imovie.MainActivity;
import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.city.PinnedSectionListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing a city in the picker. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

	static PinnedSectionListActivity open(String from) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinnedSectionListActivity.class);
		intent.putExtra("type", from);
		PinnedSectionListActivity picker = Robolectric.buildActivity(PinnedSectionListActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return picker;
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void theLocatedCityIsChosenAndReachesTheMainScreen() {
		PinnedSectionListActivity picker = open("Whatsnew");
		ListView list = picker.findViewById(R.id.city_list);
		// In this run, position 1 holds the located city.
		TextView located = row(list, 1).findViewById(R.id.titleView);
		assertEquals("北京", located.getText().toString());
		// When the picker was opened from Whatsnew, this click both stores the city and starts
		// MainActivity.
		located.performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
		assertEquals("北京", ((AppContext) picker.getApplication()).getCityName());
		assertEquals("北京", picker.getSharedPreferences("citys_info", Context.MODE_PRIVATE).getString("city", ""));
	}

	@Test
	public void theLetterBarJumpsToItsSection() {
		PinnedSectionListActivity picker = open("MenuFragment");
		ListView list = picker.findViewById(R.id.city_list);
		View bar = picker.findViewById(R.id.MyLetterListView01);
		long now = SystemClock.uptimeMillis();
		// the bar is 500 px high with 29 places: 定位, 历史, 热门, then A..Z; y 60 is the fifth, B
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 60, 0));
		// Idling lets the list's posted jump run before the first visible row is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("B", ((TextView) row(list, list.getFirstVisiblePosition()).findViewById(R.id.titleView)).getText().toString());
	}
}
