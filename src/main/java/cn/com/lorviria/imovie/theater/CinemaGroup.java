/*
 * Plain holder for a district header's title and expand flag. A new group has expandState 0 and a
 * null name until set.
 */
package cn.com.lorviria.imovie.theater;

/**
 * One district group of cinemas: its title and whether it is expanded (0) or collapsed (1).
 */
public final class CinemaGroup {

	private String name;

	private int expandState;

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final int getExpandState() {
		return expandState;
	}

	public final void setExpandState(int expandState) {
		this.expandState = expandState;
	}
}
