package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.FavoriteItem;

final class FilmFavoritesItemClickListener implements AdapterView.OnItemClickListener {

	FilmFavoritesItemClickListener(FilmFavoritesActivity activity) {
		this.activity = activity;
	}

	final FilmFavoritesActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			return;
		}
		if (view == activity.footerView) {
			return;
		}

		FavoriteItem item = null;
		// The item sits in the tag of the row itself when the row is a TextView. Otherwise it is
		// in the tag of its primary_text child. A missing tag does nothing.
		if ((view instanceof TextView)) {
			item = (FavoriteItem) view.getTag();
		} else {
			item = (FavoriteItem) ((TextView) view.findViewById(R.id.primary_text)).getTag();
		}

		if (item == null) {
			return;
		}

		CommonHelper.openFilmComment(view.getContext(), null, item, 1);
	}
}
