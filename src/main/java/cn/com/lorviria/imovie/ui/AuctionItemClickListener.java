/*
 * Opens the detail screen for a tapped list row: the row's FilmDetail is read from a view tag and
 * handed to AuctionDetailActivity under the "activity" extra.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.model.FilmDetail;

final class AuctionItemClickListener implements
		AdapterView.OnItemClickListener {

	final AuctionActivity activity;

	AuctionItemClickListener(AuctionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		FilmDetail auction = null;
		// A row is either a bare TextView that carries the tag itself, or a layout whose title
		// TextView carries it.
		if (view instanceof TextView) {
			auction = (FilmDetail) view.getTag();
		} else {
			TextView holder = (TextView)view.findViewById(R.id.online_movie_list_item_title);
			auction = (FilmDetail) holder.getTag();
		}
		// A row with no tag is ignored, so no screen opens.
		if (auction != null) {
			Context context = view.getContext();
			Intent detail = new Intent(context, AuctionDetailActivity.class);
			detail.putExtra("activity", auction);
			context.startActivity(detail);
		}

	}
}
