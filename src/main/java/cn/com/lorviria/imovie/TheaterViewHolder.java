/*
 * Caches the eight text views of one screening row so a recycled row skips the view lookups.
 */
package cn.com.lorviria.imovie;

import android.widget.TextView;

final class TheaterViewHolder {
	final MainActivity activity;
	TextView name;
	TextView count;
	TextView ticketStatus;
	TextView remaining;
	TextView address;
	TextView time;
	TextView countLabel;
	TextView statusLabel;

	TheaterViewHolder(MainActivity activity) {
		this.activity = activity;
	}
}
