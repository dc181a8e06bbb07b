/*
 * Opens the grab detail screen for a tapped row, passing its FilmDetail under the extra
 * "activity".
 */
package cn.com.lorviria.imovie.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.model.FilmDetail;

//抢票
final class GrabItemClickListener implements AdapterView.OnItemClickListener {

	GrabItemClickListener(GrabActivity activity) {
		this.activity = activity;
	}

	final GrabActivity activity;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FilmDetail film = null;
		// A row that is itself a TextView holds the film in its tag; otherwise the tag of its
		// title TextView does, and a missing tag ignores the tap.
		if ((view instanceof TextView)) {
			film = (FilmDetail) view.getTag();
		} else {
			film = (FilmDetail) ((TextView) view.findViewById(R.id.online_movie_list_item_title)).getTag();
		}
		if (film == null) {
			return;
		}
		Context cxt = view.getContext();
		Intent intent = new Intent(cxt, GrabDetailActivity.class);
		intent.putExtra("activity", film);
		cxt.startActivity(intent);

	}

}
