package cn.com.lorviria.imovie;

import cn.com.lorviria.imovie.theater.Screening;

import java.util.Comparator;

/**
 * Sorts screenings by ascending distance; when distances are equal, the lower score comes first, and
 * equal distance and score compare as equal.
 */
final class TheaterComparator implements Comparator {
	final MainActivity activity;

	TheaterComparator(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		Screening s1 = (Screening) lhs;
		Screening s2 = (Screening) rhs;
		if (s1.getDistance() >= s2.getDistance()) {
			if (s1.getDistance() == s2.getDistance()) {
				// Equal distance and equal score return 0.
				if (s1.getScore() == s2.getScore())
					return 0;
				if (s1.getScore() <= s2.getScore())
					return -1;
				else
					return 1;
			} else {
				return 1;
			}
		} else {
			return -1;
		}
	}
}
