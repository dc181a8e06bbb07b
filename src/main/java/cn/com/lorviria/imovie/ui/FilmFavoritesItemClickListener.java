package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.FavoriteItem;

final class FilmFavoritesItemClickListener implements AdapterView.OnItemClickListener {

	FilmFavoritesItemClickListener(FilmFavoritesActivity paramFilmFavoritesActivity) {
		this.activity = paramFilmFavoritesActivity;
	}

	final FilmFavoritesActivity activity;

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
		if (paramInt == 0) {
			return;
		}
		if (paramView == activity.footerView) {
			return;
		}

		FavoriteItem localFavoriteItem = null;
		// The item sits in the tag of the row itself when the row is a TextView. Otherwise it is
		// in the tag of its primary_text child. A missing tag does nothing.
		if ((paramView instanceof TextView)) {
			localFavoriteItem = (FavoriteItem) paramView.getTag();
		} else {
			localFavoriteItem = (FavoriteItem) ((TextView) paramView.findViewById(R.id.primary_text)).getTag();
		}

		if (localFavoriteItem == null) {
			return;
		}

		CommonHelper.openFilmComment(paramView.getContext(), null, localFavoriteItem, 1);
	}
}
