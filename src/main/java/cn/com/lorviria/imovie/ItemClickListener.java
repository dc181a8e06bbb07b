package cn.com.lorviria.imovie;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.FilmItem;

/**
 * Opens the film comment screen for a tapped film row.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	ItemClickListener(MainActivity main) {
		this.activity = main;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		System.out.println("点击AAAAAAAAAA" + position);
		FilmItem info;
		// A row is either the TextView itself or a layout holding primary_text, and the FilmItem
		// is that TextView's tag.
		if (view instanceof TextView) {
			info = (FilmItem) view.getTag();
		} else {
			info = (FilmItem) ((TextView) view
					.findViewById(R.id.primary_text)).getTag();
		}
		// Rows without a FilmItem tag ignore the tap.
		if (info != null) {
			CommonHelper.openFilmComment(view.getContext(), info, null, 0);
		}
	}
}
